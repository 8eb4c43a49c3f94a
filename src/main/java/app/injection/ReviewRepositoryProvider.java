/*
 * Each get() call builds a new ReviewRepositoryFactory from componentImpl.componentImpl and
 * returns it as a plain Object.
 */
package app.injection;

public final class ReviewRepositoryProvider implements javax.inject.Provider<Object> {
  public final AppComponentImpl componentImpl;

  public ReviewRepositoryProvider(AppComponentImpl componentImpl) {
    this.componentImpl = componentImpl;
  }

  @Override
  public Object get() {
    return new ReviewRepositoryFactory(componentImpl.componentImpl);
  }
}
