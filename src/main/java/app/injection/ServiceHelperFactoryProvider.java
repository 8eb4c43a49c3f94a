/*
 * On each get() call a new ServiceHelperSubcomponentFactory is built from
 * componentImpl.componentImpl and returned as an untyped Object.
 */
package app.injection;

public final class ServiceHelperFactoryProvider implements javax.inject.Provider<Object> {
  public final AppComponentImpl componentImpl;

  public ServiceHelperFactoryProvider(AppComponentImpl componentImpl) {
    this.componentImpl = componentImpl;
  }

  @Override
  public Object get() {
    return new ServiceHelperSubcomponentFactory(componentImpl.componentImpl);
  }
}
