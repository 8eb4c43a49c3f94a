package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import ru.cynetro.petrovich.cart.presentation.checkout.services.CheckoutServicesFragment;

/**
 * Every create call builds a new CheckoutServicesMembersInjector, and with it a new set of
 * lifting-adapter providers. This happens only after the fragment passes the type and null checks.
 */
public final class CheckoutServicesSubcomponentFactory implements AndroidInjector.Factory {
  public final AppComponentImpl component;

  public CheckoutServicesSubcomponentFactory(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object instance) {
    CheckoutServicesFragment fragment = (CheckoutServicesFragment) instance;
    // A null instance throws NullPointerException here.
    Objects.requireNonNull(fragment);
    return new CheckoutServicesMembersInjector(component);
  }
}
