/*
 * Returns a newly built PaymentWebViewFragmentInjectorFactory bound to component.appComponent each
 * time get is called.
 */
package app.injection;

import javax.inject.Provider;

public final class PaymentWebViewFragmentFactoryProvider implements Provider<Object> {
  public final AppComponentImpl component;

  public PaymentWebViewFragmentFactoryProvider(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new PaymentWebViewFragmentInjectorFactory(component.appComponent);
  }
}
