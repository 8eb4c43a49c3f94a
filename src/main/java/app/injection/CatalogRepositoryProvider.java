/*
 * Supplies a new CatalogRepositoryFactory on every get() call, made from the component's nested
 * componentImpl and typed only as Object.
 */
package app.injection;

public final class CatalogRepositoryProvider implements javax.inject.Provider<Object> {
  public final AppComponentImpl componentImpl;

  public CatalogRepositoryProvider(AppComponentImpl componentImpl) {
    this.componentImpl = componentImpl;
  }

  @Override
  public Object get() {
    return new CatalogRepositoryFactory(componentImpl.componentImpl);
  }
}
