package app.injection;

import app.estimate.api.Provider;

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
