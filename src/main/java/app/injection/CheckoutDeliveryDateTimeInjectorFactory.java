/*
 * Creates injectors for CheckoutDeliveryDateTimeFragment. create fails with NullPointerException
 * when given null. Otherwise each call returns a new CheckoutDeliveryDateTimeMembersInjector, all
 * of them sharing this factory's component, and the fragment is not stored.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import ru.cynetro.petrovich.cart.presentation.checkout.delivery.intervals.CheckoutDeliveryDateTimeFragment;

public final class CheckoutDeliveryDateTimeInjectorFactory implements AndroidInjector.Factory<CheckoutDeliveryDateTimeFragment> {
  public final AppComponentImpl componentImpl;

  public CheckoutDeliveryDateTimeInjectorFactory(AppComponentImpl componentImpl) {
    this.componentImpl = componentImpl;
  }

  @Override
  public AndroidInjector<CheckoutDeliveryDateTimeFragment> create(CheckoutDeliveryDateTimeFragment instance) {
    Objects.requireNonNull(instance);
    return new CheckoutDeliveryDateTimeMembersInjector(componentImpl);
  }
}
