/*
 * On every get() call, builds a new ProfileRepositoryFactory from componentImpl.componentImpl and
 * returns it typed as Object.
 */
package app.injection;

public final class ProfileRepositoryProvider implements javax.inject.Provider<Object> {
  public final AppComponentImpl componentImpl;

  public ProfileRepositoryProvider(AppComponentImpl componentImpl) {
    this.componentImpl = componentImpl;
  }

  @Override
  public Object get() {
    return new ProfileRepositoryFactory(componentImpl.componentImpl);
  }
}
