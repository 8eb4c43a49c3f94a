/*
 * Fills a UserProfileFragment with seven dependencies. The view model factory, analytics manager
 * and decimal formatter come from component providers. Both list adapters, the swipe helper and
 * the loyalty card number formatter are built here on each inject, with TextHelpers wrapping the
 * component's app context.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.commonui.managers.TextHelper;
import ru.cynetro.petrovich.orderscore.presentation.orders.OrdersAdapter;
import ru.cynetro.petrovich.profile.presentation.profiletab.user.EstimatesSimpleAdapter;
import ru.cynetro.petrovich.profile.presentation.profiletab.user.UserProfileFragment;
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.helpers.swipes.ProfileSwipeListHelper;
import app.diffutil.DiffUtilItemCallbackFactory;
import app.format.DateFormatters;
import app.format.PhoneFormatter;
import app.format.PhoneParser;
import app.format.PriceFormatter;
import app.loyalty2.CodeFormatter;

public final class UserProfileFragmentMembersInjector implements AndroidInjector {

  public final AppComponentImpl component;

  public UserProfileFragmentMembersInjector(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public final void inject(Object fragment) {
    UserProfileFragment instance = (UserProfileFragment) fragment;
    instance.viewModelFactory = component.viewModelFactoryProvider.get();
    instance.analyticsManager = component.analyticsManagerProvider.get();
    // Builds a new OrdersAdapter from new DiffUtilItemCallbackFactory, DateFormatters, TextHelper
    // and PriceFormatter instances; only the context comes from the component.
    instance.ordersAdapter = new OrdersAdapter(new DiffUtilItemCallbackFactory(), new DateFormatters(), new TextHelper(component.getAppContext()), new PriceFormatter());
    // created but not assigned to any field
    new PhoneFormatter(new PhoneParser());
    // The swipe helper receives its own get() result from the analytics provider, separate from
    // the analyticsManager assignment above.
    instance.profileSwipeListHelper = new ProfileSwipeListHelper(component.analyticsManagerProvider.get());
    // The estimates adapter gets its own DiffUtilItemCallbackFactory, TextHelper and
    // PriceFormatter. It shares none of these objects with the orders adapter, even though the
    // types match.
    instance.estimatesAdapter = new EstimatesSimpleAdapter(new DiffUtilItemCallbackFactory(), new TextHelper(component.getAppContext()), new PriceFormatter());
    instance.decimalFormatter = component.decimalFormatterProvider.get();
    // A fresh CodeFormatter is created per inject rather than being taken from the component.
    instance.loyaltyCardNumberFormatter = new CodeFormatter();
  }
}
