/*
 * Each get call returns a new ActivateCardInjectorFactory built from the component's self field,
 * typed only as Object.
 */
package app.injection;

import javax.inject.Provider;

public final class ActivateCardProvider implements Provider<Object> {
  public final AppComponentImpl component;

  public ActivateCardProvider(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public final Object get() {
    return new ActivateCardInjectorFactory(component.self);
  }
}
