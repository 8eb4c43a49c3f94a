/*
 * Each get() creates a new ServicesRepositoryFactory from the component's inner componentImpl and
 * hands it back typed as Object.
 */
package app.injection;

public final class ServicesRepositoryProvider implements javax.inject.Provider<Object> {
  public final AppComponentImpl componentImpl;

  public ServicesRepositoryProvider(AppComponentImpl componentImpl) {
    this.componentImpl = componentImpl;
  }

  @Override
  public Object get() {
    return new ServicesRepositoryFactory(componentImpl.componentImpl);
  }
}
