/*
 * Every get call constructs a new ProductCardPresenterZ2 from component.self, so nothing is shared
 * across callers.
 */
package app.injection;

import javax.inject.Provider;

public final class ProviderZ2 implements Provider<Object> {

  public final AppComponentImpl component;

  public ProviderZ2(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public final Object get() {
    return new ProductCardPresenterZ2(component.self);
  }
}
