/*
 * Every get() returns a new SearchRepositoryFactory made from the component's nested
 * componentImpl, typed only as Object.
 */
package app.injection;

public final class SearchRepositoryProvider implements javax.inject.Provider<Object> {
  public final AppComponentImpl componentImpl;

  public SearchRepositoryProvider(AppComponentImpl componentImpl) {
    this.componentImpl = componentImpl;
  }

  @Override
  public Object get() {
    return new SearchRepositoryFactory(componentImpl.componentImpl);
  }
}
