/*
 * Each get call returns a fresh ProductCardPresenterN5 made from component.self; nothing is cached
 * between calls.
 */
package app.injection;

import javax.inject.Provider;

public final class ProviderN5 implements Provider<Object> {

  public final AppComponentImpl component;

  public ProviderN5(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public final Object get() {
    return new ProductCardPresenterN5(component.self);
  }
}
