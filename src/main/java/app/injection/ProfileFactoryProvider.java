/*
 * Hands out a new ProfileSubcomponentFactory, built on component.appComponent, on each get call.
 */
package app.injection;

import javax.inject.Provider;

public final class ProfileFactoryProvider implements Provider<Object> {
  public final AppComponentImpl component;

  public ProfileFactoryProvider(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new ProfileSubcomponentFactory(component.appComponent);
  }
}
