/*
 * Each get call constructs a fresh ProductCardPresenterD9 from component.self, so no two callers
 * share one.
 */
package app.injection;

import javax.inject.Provider;

public final class ProviderD9 implements Provider<Object> {

  public final AppComponentImpl component;

  public ProviderD9(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public final Object get() {
    return new ProductCardPresenterD9(component.self);
  }
}
