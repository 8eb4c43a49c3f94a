/*
 * Every get call returns a new ProductCardPresenterR5 built from component.self, without caching.
 */
package app.injection;

import javax.inject.Provider;

public final class ProviderR5 implements Provider<Object> {

  public final AppComponentImpl component;

  public ProviderR5(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public final Object get() {
    return new ProductCardPresenterR5(component.self);
  }
}
