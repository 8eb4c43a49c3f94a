/*
 * Sets up a checkout overview fragment. The view-model factory and analytics manager come from the
 * app component, and an overview adapter plus a phone parser are created for it on each inject()
 * call.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.diffutil.DiffUtilItemCallbackFactory;
import app.format.DateFormatters;
import app.format.PhoneFormatter;
import app.format.PhoneParser;
import app.format.PriceFormatter;
import ru.cynetro.petrovich.cart.presentation.checkout.overview.CheckoutOverviewFragment;
import ru.cynetro.petrovich.cart.presentation.checkout.overview.content.CheckoutOverviewAdapter;

public final class CheckoutOverviewMembersInjector implements AndroidInjector {
    public final AppComponentImpl component;

    public CheckoutOverviewMembersInjector(AppComponentImpl appComponent) {
        component = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        CheckoutOverviewFragment mRFragment = (CheckoutOverviewFragment) obj;
        mRFragment.viewModelFactory = component.viewModelFactoryProvider.get();
        mRFragment.analyticsManager = component.analyticsManagerProvider.get();
        // The adapter gets its own PhoneParser inside a PhoneFormatter, distinct from the parser
        // stored in phoneHelper below. It also gets new date, price and weight formatters.
        mRFragment.checkoutOverviewAdapter = new CheckoutOverviewAdapter(
                new DiffUtilItemCallbackFactory(),
                new PhoneFormatter(new PhoneParser()),
                new DateFormatters(),
                new PriceFormatter(),
                new app.coupon.WeightFormatter()
        );
        mRFragment.phoneHelper = new PhoneParser();
    }
}
