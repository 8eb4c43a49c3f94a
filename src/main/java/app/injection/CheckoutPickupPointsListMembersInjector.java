/*
 * Fills a CheckoutPickupPointsListPageFragment. The view-model factory and analytics manager come
 * from the component, and the subdivision adapter is built from fresh diff-callback,
 * price-formatter and date-formatter objects.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.diffutil.DiffUtilItemCallbackFactory;
import app.format.DateFormatters;
import app.format.PriceFormatter;
import ru.cynetro.petrovich.cart.presentation.checkout.pickup.list.content.CheckoutPickupSubdivisionAdapter;
import ru.cynetro.petrovich.cart.presentation.checkout.pickup.list.points.CheckoutPickupPointsListPageFragment;

public final class CheckoutPickupPointsListMembersInjector implements AndroidInjector {
  public final AppComponentImpl component;

  public CheckoutPickupPointsListMembersInjector(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    CheckoutPickupPointsListPageFragment injectInstance = (CheckoutPickupPointsListPageFragment) instance;
    injectInstance.viewModelFactory = component.viewModelFactoryProvider.get();
    injectInstance.analyticsManager = component.analyticsManagerProvider.get();
    // Both checkout pickup list pages build CheckoutPickupSubdivisionAdapter with these same three
    // arguments. A change to its constructor must therefore be made in the shops-list injector as
    // well.
    injectInstance.subdivisionAdapter = new CheckoutPickupSubdivisionAdapter(new DiffUtilItemCallbackFactory(), new PriceFormatter(), new DateFormatters());
  }
}
