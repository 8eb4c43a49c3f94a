/*
 * Fills a CheckoutPickupCartChangeProductQuantityDialogFragment with three dependencies from the
 * AppComponentImpl providers. Besides the usual view model factory and analytics manager, it sets
 * the validation error helper.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.cart.presentation.checkout.pickup.cart.changequantity.CheckoutPickupCartChangeProductQuantityDialogFragment;

public final class CheckoutPickupCartChangeProductQuantityDialogMembersInjector implements AndroidInjector {

  public final AppComponentImpl component;

  public CheckoutPickupCartChangeProductQuantityDialogMembersInjector(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public final void inject(Object fragment) {
    // After this cast succeeds, the three assignments run in order; a failure in any provider's
    // get leaves the later fields unset.
    CheckoutPickupCartChangeProductQuantityDialogFragment instance = (CheckoutPickupCartChangeProductQuantityDialogFragment) fragment;
    instance.viewModelFactory = component.viewModelFactoryProvider.get();
    instance.analyticsManager = component.analyticsManagerProvider.get();
    instance.validateErrorsHelper = component.validateErrorsHelperProvider.get();
  }
}
