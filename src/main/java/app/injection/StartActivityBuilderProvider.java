/*
 * Each get() returns a new StartActivityInjectorFactory built from componentImpl.componentImpl, so
 * activity injectors are created with the nested component rather than the stored one.
 */
package app.injection;

public final class StartActivityBuilderProvider implements javax.inject.Provider<Object> {
  public final AppComponentImpl componentImpl;

  public StartActivityBuilderProvider(AppComponentImpl componentImpl) {
    this.componentImpl = componentImpl;
  }

  @Override
  public Object get() {
    return new StartActivityInjectorFactory(componentImpl.componentImpl);
  }
}
