/*
 * Supplies a new OnboardingFragmentInjectorFactory, built from component.appComponent, on every
 * get call.
 */
package app.injection;

import javax.inject.Provider;

public final class OnboardingFragmentFactoryProvider implements Provider<Object> {
  public final AppComponentImpl component;

  public OnboardingFragmentFactoryProvider(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new OnboardingFragmentInjectorFactory(component.appComponent);
  }
}
