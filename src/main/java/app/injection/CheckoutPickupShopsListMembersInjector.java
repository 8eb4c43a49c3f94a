/*
 * Fills a CheckoutPickupShopsListPageFragment. The view-model factory and analytics manager come
 * from the component, and the subdivision adapter is built from new diff-callback, price-formatter
 * and date-formatter instances.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.diffutil.DiffUtilItemCallbackFactory;
import app.format.DateFormatters;
import app.format.PriceFormatter;
import ru.cynetro.petrovich.cart.presentation.checkout.pickup.list.content.CheckoutPickupSubdivisionAdapter;
import ru.cynetro.petrovich.cart.presentation.checkout.pickup.list.shops.CheckoutPickupShopsListPageFragment;

public final class CheckoutPickupShopsListMembersInjector implements AndroidInjector {
  public final AppComponentImpl component;

  public CheckoutPickupShopsListMembersInjector(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    CheckoutPickupShopsListPageFragment injectInstance = (CheckoutPickupShopsListPageFragment) instance;
    injectInstance.viewModelFactory = component.viewModelFactoryProvider.get();
    injectInstance.analyticsManager = component.analyticsManagerProvider.get();
    // This wiring matches the points-list page injector argument for argument. Keep the two in
    // step when the adapter's constructor changes.
    injectInstance.subdivisionAdapter = new CheckoutPickupSubdivisionAdapter(new DiffUtilItemCallbackFactory(), new PriceFormatter(), new DateFormatters());
  }
}
