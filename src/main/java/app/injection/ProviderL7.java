/*
 * Each get call constructs a separate ProductCardPresenterL7 from component.self; no instance is
 * stored here.
 */
package app.injection;

import javax.inject.Provider;

public final class ProviderL7 implements Provider<Object> {

  public final AppComponentImpl component;

  public ProviderL7(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public final Object get() {
    return new ProductCardPresenterL7(component.self);
  }
}
