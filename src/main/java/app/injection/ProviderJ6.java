/*
 * Each get call builds a separate ProductCardPresenterJ6 from component.self; no instance is kept
 * between calls.
 */
package app.injection;

import javax.inject.Provider;

public final class ProviderJ6 implements Provider<Object> {

  public final AppComponentImpl component;

  public ProviderJ6(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public final Object get() {
    return new ProductCardPresenterJ6(component.self);
  }
}
