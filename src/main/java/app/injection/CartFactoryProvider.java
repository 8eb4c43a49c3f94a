/*
 * Hands out a new CartSubcomponentFactory, built from component.appComponent, each time get is
 * called.
 */
package app.injection;

import javax.inject.Provider;

public final class CartFactoryProvider implements Provider<Object> {
  public final AppComponentImpl component;

  public CartFactoryProvider(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new CartSubcomponentFactory(component.appComponent);
  }
}
