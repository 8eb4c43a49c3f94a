/*
 * Builds a new CancelOrderDialogInjectorFactory from the component's appComponent on every get
 * call, with no caching between calls.
 */
package app.injection;

import javax.inject.Provider;

public final class CancelOrderDialogFactoryProvider implements Provider<Object> {
  public final AppComponentImpl component;

  public CancelOrderDialogFactoryProvider(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new CancelOrderDialogInjectorFactory(component.appComponent);
  }
}
