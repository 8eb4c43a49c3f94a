/*
 * Every get() builds a new CartRepositoryFactory from componentImpl.componentImpl and hands it
 * back typed as Object.
 */
package app.injection;

public final class CartRepositoryProvider implements javax.inject.Provider<Object> {
  public final AppComponentImpl componentImpl;

  public CartRepositoryProvider(AppComponentImpl componentImpl) {
    this.componentImpl = componentImpl;
  }

  @Override
  public Object get() {
    return new CartRepositoryFactory(componentImpl.componentImpl);
  }
}
