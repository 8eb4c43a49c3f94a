/*
 * Every get call returns a new ProductCardPresenterJ5 made from component.self, with nothing
 * cached here.
 */
package app.injection;

import javax.inject.Provider;

public final class ProviderJ5 implements Provider<Object> {

  public final AppComponentImpl component;

  public ProviderJ5(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public final Object get() {
    return new ProductCardPresenterJ5(component.self);
  }
}
