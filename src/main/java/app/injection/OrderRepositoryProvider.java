/*
 * Each get() returns a new OrderRepositoryFactory constructed from componentImpl.componentImpl,
 * exposed only as Object.
 */
package app.injection;

public final class OrderRepositoryProvider implements javax.inject.Provider<Object> {
  public final AppComponentImpl componentImpl;

  public OrderRepositoryProvider(AppComponentImpl componentImpl) {
    this.componentImpl = componentImpl;
  }

  @Override
  public Object get() {
    return new OrderRepositoryFactory(componentImpl.componentImpl);
  }
}
