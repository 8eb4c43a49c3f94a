/*
 * Every get call creates a new ProductCardPresenterUpper6 from component.self, with no caching
 * between calls.
 */
package app.injection;

import javax.inject.Provider;

public final class ProviderL6Upper implements Provider<Object> {

  public final AppComponentImpl component;

  public ProviderL6Upper(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public final Object get() {
    return new ProductCardPresenterUpper6(component.self);
  }
}
