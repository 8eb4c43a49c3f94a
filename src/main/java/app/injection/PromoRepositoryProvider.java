/*
 * Returns a new PromoRepositoryFactory made from the component's inner componentImpl on each get()
 * call, typed only as Object.
 */
package app.injection;

public final class PromoRepositoryProvider implements javax.inject.Provider<Object> {
  public final AppComponentImpl componentImpl;

  public PromoRepositoryProvider(AppComponentImpl componentImpl) {
    this.componentImpl = componentImpl;
  }

  @Override
  public Object get() {
    return new PromoRepositoryFactory(componentImpl.componentImpl);
  }
}
