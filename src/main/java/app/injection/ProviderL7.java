package app.injection;

import providers.Provider2;

public final class ProviderL7 implements Provider2<Object> {

  public final AppComponentImpl component;

  public ProviderL7(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public final Object get() {
    // No caching: each get() constructs anew from component.self.
    return new ProductCardPresenterL7(component.self);
  }
}
