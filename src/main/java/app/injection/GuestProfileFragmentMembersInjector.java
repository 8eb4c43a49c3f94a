/*
 * Fills a GuestProfileFragment with its view model factory, analytics manager, orders adapter and
 * swipe list helper. The first two come from component providers. The adapter is built from new
 * formatter and helper objects, with a TextHelper over the component's app context.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.commonui.managers.TextHelper;
import ru.cynetro.petrovich.orderscore.presentation.orders.OrdersAdapter;
import ru.cynetro.petrovich.profile.presentation.profiletab.guest.GuestProfileFragment;
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.helpers.swipes.ProfileSwipeListHelper;
import app.diffutil.DiffUtilItemCallbackFactory;
import app.format.DateFormatters;
import app.format.PhoneFormatter;
import app.format.PhoneParser;
import app.format.PriceFormatter;

public final class GuestProfileFragmentMembersInjector implements AndroidInjector {

  public final AppComponentImpl component;

  public GuestProfileFragmentMembersInjector(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public final void inject(Object fragment) {
    GuestProfileFragment instance = (GuestProfileFragment) fragment;
    instance.viewModelFactory = component.viewModelFactoryProvider.get();
    instance.analyticsManager = component.analyticsManagerProvider.get();
    // A fresh OrdersAdapter is made per inject. Its DiffUtilItemCallbackFactory, DateFormatters,
    // TextHelper and PriceFormatter are new as well; only the context comes from the component.
    instance.ordersAdapter = new OrdersAdapter(new DiffUtilItemCallbackFactory(), new DateFormatters(), new TextHelper(component.getAppContext()), new PriceFormatter());
    // created but not assigned to any field
    new PhoneFormatter(new PhoneParser());
    // The swipe helper takes its own get() result from the analytics provider, separate from the
    // call that filled analyticsManager above.
    instance.profileSwipeListHelper = new ProfileSwipeListHelper(component.analyticsManagerProvider.get());
  }
}
