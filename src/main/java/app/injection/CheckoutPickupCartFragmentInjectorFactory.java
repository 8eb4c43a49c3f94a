/*
 * Returns a CheckoutPickupCartFragmentInjector sharing this factory's AppComponentImpl. The
 * fragment handed to create is only validated.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import ru.cynetro.petrovich.cart.presentation.checkout.pickup.cart.CheckoutPickupCartFragment;

public final class CheckoutPickupCartFragmentInjectorFactory implements AndroidInjector.Factory {

  public final AppComponentImpl component;

  public CheckoutPickupCartFragmentInjectorFactory(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public final AndroidInjector create(Object fragment) {
    // The cast and requireNonNull reject wrong types and null before the injector is created.
    Objects.requireNonNull((CheckoutPickupCartFragment) fragment);
    return new CheckoutPickupCartFragmentInjector(component);
  }
}
