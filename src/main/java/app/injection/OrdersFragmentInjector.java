/*
 * Injects an OrdersFragment with the provided view model factory and analytics manager, a paging
 * adapter and an order filter helper. The adapter and filter helper are built on each inject call.
 * Two of their collaborators receive the component's app context, fetched separately for each.
 */
package app.injection;

import app.diffutil.DiffUtilItemCallbackFactory;
import app.format.DateFormatters;
import app.format.PriceFormatter;
import dagger.android.AndroidInjector;
import orders.filter.OrderFilterFactory;
import ru.cynetro.petrovich.commonui.managers.TextHelper;
import ru.cynetro.petrovich.orders.presentation.orders.list.OrdersFragment;
import ru.cynetro.petrovich.orders.presentation.orders.list.OrdersPagingAdapter;

public final class OrdersFragmentInjector implements AndroidInjector {
    public final AppComponentImpl component;

    public OrdersFragmentInjector(AppComponentImpl component) {
        this.component = component;
    }

    @Override // dagger.android.AndroidInjector
    public final void inject(Object instance) {
        OrdersFragment fragment = (OrdersFragment) instance;
        fragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
        fragment.analyticsManager = this.component.analyticsManagerProvider.get();
        // The adapter takes new diff, date and price helpers plus a TextHelper bound to the app
        // context. None of these is shared with other fragments.
        fragment.ordersAdapter = new OrdersPagingAdapter(new DiffUtilItemCallbackFactory(), new DateFormatters(), new PriceFormatter(), new TextHelper(this.component.getAppContext()));
        // The filter factory gets its own getAppContext call rather than reusing the one given to
        // TextHelper.
        fragment.orderFilterHelper = new OrderFilterFactory(this.component.getAppContext());
    }
}
