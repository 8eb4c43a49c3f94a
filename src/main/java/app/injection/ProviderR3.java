/*
 * Each get call creates a separate ProductCardPresenterR3 from component.self; no previous
 * instance is reused.
 */
package app.injection;

import javax.inject.Provider;

public final class ProviderR3 implements Provider<Object> {

  public final AppComponentImpl component;

  public ProviderR3(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public final Object get() {
    return new ProductCardPresenterR3(component.self);
  }
}
