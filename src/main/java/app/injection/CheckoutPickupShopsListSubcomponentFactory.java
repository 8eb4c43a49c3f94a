/*
 * Validates that the instance is a non-null CheckoutPickupShopsListPageFragment, then returns a
 * new CheckoutPickupShopsListMembersInjector that shares this factory's app component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import ru.cynetro.petrovich.cart.presentation.checkout.pickup.list.shops.CheckoutPickupShopsListPageFragment;

public final class CheckoutPickupShopsListSubcomponentFactory implements AndroidInjector.Factory {
  public final AppComponentImpl component;

  public CheckoutPickupShopsListSubcomponentFactory(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object instance) {
    CheckoutPickupShopsListPageFragment fragment = (CheckoutPickupShopsListPageFragment) instance;
    // A null fragment throws NullPointerException, and a wrong type has already failed with
    // ClassCastException on the cast.
    Objects.requireNonNull(fragment);
    return new CheckoutPickupShopsListMembersInjector(component);
  }
}
