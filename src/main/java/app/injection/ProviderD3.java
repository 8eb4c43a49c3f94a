/*
 * Each get call returns a new ProductCardPresenterD3 built from component.self; no instance is
 * cached between calls.
 */
package app.injection;

import javax.inject.Provider;

public final class ProviderD3 implements Provider<Object> {

  public final AppComponentImpl component;

  public ProviderD3(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public final Object get() {
    return new ProductCardPresenterD3(component.self);
  }
}
