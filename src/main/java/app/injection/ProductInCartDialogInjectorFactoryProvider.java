/*
 * Builds a new ProductInCartDialogInjectorFactory on every get call. It passes component.self
 * rather than the stored component reference.
 */
package app.injection;

import javax.inject.Provider;

public final class ProductInCartDialogInjectorFactoryProvider implements Provider<Object> {

  public final AppComponentImpl component;

  public ProductInCartDialogInjectorFactoryProvider(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public final Object get() {
    // Each call allocates a new factory, so callers receive no shared factory instance.
    return new ProductInCartDialogInjectorFactory(component.self);
  }
}
