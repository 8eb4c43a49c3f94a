package app.injection;

import providers.Provider2;

public final class ProviderP5 implements Provider2<Object> {

  public final AppComponentImpl component;

  public ProviderP5(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public final Object get() {
    // No caching: each get() constructs anew from component.self.
    return new ProductCardPresenterP5(component.self);
  }
}
