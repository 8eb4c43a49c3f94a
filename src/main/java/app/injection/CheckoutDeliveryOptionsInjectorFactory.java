/*
 * Builds injectors for CheckoutDeliveryOptionsFragment. The null check comes first, so create
 * throws NullPointerException for a null fragment. Otherwise each call returns a new
 * CheckoutDeliveryOptionsFragmentMembersInjector that shares this factory's component and keeps no
 * reference to the fragment.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import ru.cynetro.petrovich.cart.presentation.checkout.delivery.options.CheckoutDeliveryOptionsFragment;

public final class CheckoutDeliveryOptionsInjectorFactory implements AndroidInjector.Factory<CheckoutDeliveryOptionsFragment> {
  public final AppComponentImpl componentImpl;

  public CheckoutDeliveryOptionsInjectorFactory(AppComponentImpl componentImpl) {
    this.componentImpl = componentImpl;
  }

  @Override
  public AndroidInjector<CheckoutDeliveryOptionsFragment> create(
      CheckoutDeliveryOptionsFragment instance) {
    Objects.requireNonNull(instance);
    return new CheckoutDeliveryOptionsFragmentMembersInjector(componentImpl);
  }
}
