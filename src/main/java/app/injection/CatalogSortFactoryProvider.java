/*
 * Supplies a new CatalogSortSubcomponentFactory from component.appComponent on every get call,
 * never reusing one.
 */
package app.injection;

import javax.inject.Provider;

public final class CatalogSortFactoryProvider implements Provider<Object> {
  public final AppComponentImpl component;

  public CatalogSortFactoryProvider(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new CatalogSortSubcomponentFactory(component.appComponent);
  }
}
