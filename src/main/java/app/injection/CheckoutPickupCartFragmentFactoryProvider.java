/*
 * Returns a new CheckoutPickupCartFragmentInjectorFactory, built on component.appComponent, every
 * time get is called.
 */
package app.injection;

import javax.inject.Provider;

public final class CheckoutPickupCartFragmentFactoryProvider implements Provider<Object> {
  public final AppComponentImpl component;

  public CheckoutPickupCartFragmentFactoryProvider(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new CheckoutPickupCartFragmentInjectorFactory(component.appComponent);
  }
}
