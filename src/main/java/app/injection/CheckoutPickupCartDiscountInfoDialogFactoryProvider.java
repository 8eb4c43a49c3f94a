/*
 * Each get call constructs a fresh CheckoutPickupCartDiscountInfoDialogInjectorFactory around
 * component.appComponent and returns it typed as Object.
 */
package app.injection;

import javax.inject.Provider;

public final class CheckoutPickupCartDiscountInfoDialogFactoryProvider implements Provider<Object> {
  public final AppComponentImpl component;

  public CheckoutPickupCartDiscountInfoDialogFactoryProvider(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new CheckoutPickupCartDiscountInfoDialogInjectorFactory(component.appComponent);
  }
}
