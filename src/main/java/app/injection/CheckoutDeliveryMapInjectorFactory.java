/*
 * Yields the injector for CheckoutDeliveryMapFragment. create throws NullPointerException on a
 * null fragment, otherwise it returns a new CheckoutDeliveryMapMembersInjector bound to the same
 * component. The fragment passed in is only checked for null.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import ru.cynetro.petrovich.cart.presentation.checkout.delivery.address.CheckoutDeliveryMapFragment;

public final class CheckoutDeliveryMapInjectorFactory implements AndroidInjector.Factory<CheckoutDeliveryMapFragment> {
  public final AppComponentImpl componentImpl;

  public CheckoutDeliveryMapInjectorFactory(AppComponentImpl componentImpl) {
    this.componentImpl = componentImpl;
  }

  @Override
  public AndroidInjector<CheckoutDeliveryMapFragment> create(CheckoutDeliveryMapFragment instance) {
    Objects.requireNonNull(instance);
    return new CheckoutDeliveryMapMembersInjector(componentImpl);
  }
}
