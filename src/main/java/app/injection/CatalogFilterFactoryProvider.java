/*
 * Creates a new CatalogFilterSubcomponentFactory from component.appComponent on each get call,
 * with nothing cached.
 */
package app.injection;

import javax.inject.Provider;

public final class CatalogFilterFactoryProvider implements Provider<Object> {
  public final AppComponentImpl component;

  public CatalogFilterFactoryProvider(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new CatalogFilterSubcomponentFactory(component.appComponent);
  }
}
