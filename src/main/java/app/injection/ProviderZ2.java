package app.injection;

import providers.Provider2;

public final class ProviderZ2 implements Provider2<Object> {

  public final AppComponentImpl component;

  public ProviderZ2(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public final Object get() {
    // Returns a new object on every call, built from component.self.
    return new ProductCardPresenterZ2(component.self);
  }
}
