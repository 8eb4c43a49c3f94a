/*
 * Each get call returns a fresh CartAbsentProductsChangeActionSubcomponentFactory bound to
 * component.appComponent. Callers receive it typed as Object.
 */
package app.injection;

import javax.inject.Provider;

public final class CartAbsentProductsChangeActionFactoryProvider implements Provider<Object> {
  public final AppComponentImpl component;

  public CartAbsentProductsChangeActionFactoryProvider(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new CartAbsentProductsChangeActionSubcomponentFactory(component.appComponent);
  }
}
