/*
 * Every get call returns a fresh RefundOrderSubcomponentFactory bound to component.appComponent,
 * never a reused one.
 */
package app.injection;

import javax.inject.Provider;

public final class RefundOrderFactoryProvider implements Provider<Object> {
  public final AppComponentImpl component;

  public RefundOrderFactoryProvider(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new RefundOrderSubcomponentFactory(component.appComponent);
  }
}
