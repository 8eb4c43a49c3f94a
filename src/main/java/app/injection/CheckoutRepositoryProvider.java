/*
 * On each get() call a new CheckoutRepositoryFactory is built from the component's inner
 * componentImpl and returned as an untyped Object.
 */
package app.injection;

public final class CheckoutRepositoryProvider implements javax.inject.Provider<Object> {
  public final AppComponentImpl componentImpl;

  public CheckoutRepositoryProvider(AppComponentImpl componentImpl) {
    this.componentImpl = componentImpl;
  }

  @Override
  public Object get() {
    return new CheckoutRepositoryFactory(componentImpl.componentImpl);
  }
}
