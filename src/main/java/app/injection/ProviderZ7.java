/*
 * Every get call creates a new ProductCardPresenterZ7 from component.self, with no instance kept
 * between calls.
 */
package app.injection;

import javax.inject.Provider;

public final class ProviderZ7 implements Provider<Object> {

  public final AppComponentImpl component;

  public ProviderZ7(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public final Object get() {
    return new ProductCardPresenterZ7(component.self);
  }
}
