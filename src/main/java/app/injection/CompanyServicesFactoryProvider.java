/*
 * Creates a fresh CompanyServicesInjectorFactory from component.appComponent on every get call,
 * with none kept between calls.
 */
package app.injection;

import javax.inject.Provider;

public final class CompanyServicesFactoryProvider implements Provider<Object> {
  public final AppComponentImpl component;

  public CompanyServicesFactoryProvider(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new CompanyServicesInjectorFactory(component.appComponent);
  }
}
