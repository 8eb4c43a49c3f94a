package app.injection;

import app.estimate.api.Provider;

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
