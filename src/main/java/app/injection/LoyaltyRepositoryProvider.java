/*
 * Builds a new LoyaltyRepositoryFactory from the component's nested componentImpl each time get()
 * is called and returns it as Object.
 */
package app.injection;

public final class LoyaltyRepositoryProvider implements javax.inject.Provider<Object> {
  public final AppComponentImpl componentImpl;

  public LoyaltyRepositoryProvider(AppComponentImpl componentImpl) {
    this.componentImpl = componentImpl;
  }

  @Override
  public Object get() {
    return new LoyaltyRepositoryFactory(componentImpl.componentImpl);
  }
}
