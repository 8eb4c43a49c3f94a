/*
 * Supplies a new ServicesFragmentInjectorFactory, built from component.appComponent, on every get
 * call, with nothing cached.
 */
package app.injection;

import javax.inject.Provider;

public final class ServicesFragmentFactoryProvider implements Provider<Object> {
  public final AppComponentImpl component;

  public ServicesFragmentFactoryProvider(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new ServicesFragmentInjectorFactory(component.appComponent);
  }
}
