package app.injection;

import providers.Provider2;

public final class ProductInCartDialogInjectorFactoryProvider implements Provider2<Object> {

  public final AppComponentImpl component;

  public ProductInCartDialogInjectorFactoryProvider(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public final Object get() {
    // Each get() returns a new factory built on component.self, not on component.
    return new ProductInCartDialogInjectorFactory(component.self);
  }
}
