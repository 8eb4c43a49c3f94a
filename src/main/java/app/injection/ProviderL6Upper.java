package app.injection;

import providers.Provider2;

public final class ProviderL6Upper implements Provider2<Object> {

  public final AppComponentImpl component;

  public ProviderL6Upper(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public final Object get() {
    // Every get() builds a fresh instance; nothing is cached here.
    return new ProductCardPresenterUpper6(component.self);
  }
}
