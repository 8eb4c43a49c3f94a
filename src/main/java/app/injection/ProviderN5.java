package app.injection;

import providers.Provider2;

public final class ProviderN5 implements Provider2<Object> {

  public final AppComponentImpl component;

  public ProviderN5(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public final Object get() {
    // Every get() builds a fresh instance; nothing is cached here.
    return new ProductCardPresenterN5(component.self);
  }
}
