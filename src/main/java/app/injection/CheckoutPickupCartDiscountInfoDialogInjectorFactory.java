/*
 * Creates a CheckoutPickupCartDiscountInfoDialogMembersInjector tied to this factory's
 * AppComponentImpl, after checking that the given object is a non-null
 * CheckoutPickupCartDiscountInfoDialog.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import ru.cynetro.petrovich.cart.presentation.checkout.pickup.cart.discount.CheckoutPickupCartDiscountInfoDialog;

public final class CheckoutPickupCartDiscountInfoDialogInjectorFactory implements AndroidInjector.Factory {

  public final AppComponentImpl component;

  public CheckoutPickupCartDiscountInfoDialogInjectorFactory(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public final AndroidInjector create(Object fragment) {
    // Fails with ClassCastException or NullPointerException before any injector is made.
    Objects.requireNonNull((CheckoutPickupCartDiscountInfoDialog) fragment);
    return new CheckoutPickupCartDiscountInfoDialogMembersInjector(component);
  }
}
