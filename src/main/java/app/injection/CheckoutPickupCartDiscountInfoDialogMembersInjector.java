package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.cart.presentation.checkout.pickup.cart.discount.CheckoutPickupCartDiscountInfoDialog;
import app.cartdiscount.CartDiscountAdapter;
import app.diffutil.DiffUtilItemCallbackFactory;
import app.format.PriceFormatter;

/**
 * Fills a CheckoutPickupCartDiscountInfoDialog: the view model factory and analytics manager come
 * from AppComponentImpl providers, while the discount list adapter is built locally.
 */
public final class CheckoutPickupCartDiscountInfoDialogMembersInjector implements AndroidInjector {

  public final AppComponentImpl component;

  public CheckoutPickupCartDiscountInfoDialogMembersInjector(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public final void inject(Object fragment) {
    CheckoutPickupCartDiscountInfoDialog instance = (CheckoutPickupCartDiscountInfoDialog) fragment;
    instance.viewModelFactory = component.viewModelFactoryProvider.get();
    instance.analyticsManager = component.analyticsManagerProvider.get();
    // A new adapter, DiffUtilItemCallbackFactory and PriceFormatter are made on every inject, so
    // two dialogs never share an adapter instance. None of these three objects goes through the
    // component.
    instance.discountInfoAdapter = new CartDiscountAdapter(new DiffUtilItemCallbackFactory(), new PriceFormatter());
  }
}
