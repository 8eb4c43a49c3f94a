/*
 * Each get call returns a separate ProductCardPresenterZ5 made from component.self; no caching
 * happens here.
 */
package app.injection;

import javax.inject.Provider;

public final class ProviderZ5 implements Provider<Object> {

  public final AppComponentImpl component;

  public ProviderZ5(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public final Object get() {
    return new ProductCardPresenterZ5(component.self);
  }
}
