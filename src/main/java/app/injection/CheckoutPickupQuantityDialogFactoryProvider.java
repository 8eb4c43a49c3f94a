/*
 * Each get call yields a fresh CheckoutPickupQuantityDialogSubcomponentFactory bound to
 * component.appComponent, typed as Object for the caller.
 */
package app.injection;

import javax.inject.Provider;

public final class CheckoutPickupQuantityDialogFactoryProvider implements Provider<Object> {
  public final AppComponentImpl component;

  public CheckoutPickupQuantityDialogFactoryProvider(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new CheckoutPickupQuantityDialogSubcomponentFactory(component.appComponent);
  }
}
