/*
 * Each get call builds a fresh ProductCardPresenterX3 from component.self; no instance is stored
 * between calls.
 */
package app.injection;

import javax.inject.Provider;

public final class ProviderX3 implements Provider<Object> {

  public final AppComponentImpl component;

  public ProviderX3(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public final Object get() {
    return new ProductCardPresenterX3(component.self);
  }
}
