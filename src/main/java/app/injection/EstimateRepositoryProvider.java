/*
 * Every get() call creates a new EstimateRepositoryFactory from componentImpl.componentImpl, the
 * component nested in the stored one, and returns it typed as Object.
 */
package app.injection;

public final class EstimateRepositoryProvider implements javax.inject.Provider<Object> {
  public final AppComponentImpl componentImpl;

  public EstimateRepositoryProvider(AppComponentImpl componentImpl) {
    this.componentImpl = componentImpl;
  }

  @Override
  public Object get() {
    return new EstimateRepositoryFactory(componentImpl.componentImpl);
  }
}
