package app.injection;

import providers.Provider2;

public final class ProviderX3 implements Provider2<Object> {

  public final AppComponentImpl component;

  public ProviderX3(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public final Object get() {
    // Every get() builds a fresh instance; nothing is cached here.
    return new ProductCardPresenterX3(component.self);
  }
}
