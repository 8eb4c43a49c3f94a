/*
 * Creates a fresh ProductSubcomponentFactory from component.appComponent on every get call.
 */
package app.injection;

import javax.inject.Provider;

public final class ProductFactoryProvider implements Provider<Object> {
  public final AppComponentImpl component;

  public ProductFactoryProvider(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new ProductSubcomponentFactory(component.appComponent);
  }
}
