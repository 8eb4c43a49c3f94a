/*
 * Every get call constructs a new ProductCardPresenterL3 from component.self, without caching a
 * previous one.
 */
package app.injection;

import javax.inject.Provider;

public final class ProviderL3 implements Provider<Object> {

  public final AppComponentImpl component;

  public ProviderL3(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public final Object get() {
    return new ProductCardPresenterL3(component.self);
  }
}
