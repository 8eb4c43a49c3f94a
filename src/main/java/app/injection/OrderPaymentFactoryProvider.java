/*
 * Each get call constructs a fresh OrderPaymentSubcomponentFactory around component.appComponent
 * and returns it as Object.
 */
package app.injection;

import javax.inject.Provider;

public final class OrderPaymentFactoryProvider implements Provider<Object> {
  public final AppComponentImpl component;

  public OrderPaymentFactoryProvider(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new OrderPaymentSubcomponentFactory(component.appComponent);
  }
}
