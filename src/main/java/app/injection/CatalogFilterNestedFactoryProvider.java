/*
 * Each get call returns a new CatalogFilterNestedSubcomponentFactory built on
 * component.appComponent, typed as Object for the caller.
 */
package app.injection;

import javax.inject.Provider;

public final class CatalogFilterNestedFactoryProvider implements Provider<Object> {
  public final AppComponentImpl component;

  public CatalogFilterNestedFactoryProvider(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new CatalogFilterNestedSubcomponentFactory(component.appComponent);
  }
}
