/*
 * Each get() call builds a new AddressRepositoryFactory from the component's inner componentImpl
 * and returns it as a plain Object.
 */
package app.injection;

public final class AddressRepositoryProvider implements javax.inject.Provider<Object> {
  public final AppComponentImpl componentImpl;

  public AddressRepositoryProvider(AppComponentImpl componentImpl) {
    this.componentImpl = componentImpl;
  }

  @Override
  public Object get() {
    return new AddressRepositoryFactory(componentImpl.componentImpl);
  }
}
