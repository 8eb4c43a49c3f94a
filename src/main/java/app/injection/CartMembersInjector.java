/*
 * Populates a cart fragment on each inject() call. The view-model factory, analytics manager, cart
 * storage and favourites cache come from the app component's providers, while the formatters,
 * helpers and cart adapter are built fresh on every call. The constructor creates three Provider
 * lambdas once and hands them to the cart adapter, so it can obtain summary, campaigns and term
 * adapters on demand. Every get() on one of these lambdas builds a new instance.
 */
package app.injection;

import app.coupon.GroupedCodePattern;
import dagger.android.AndroidInjector;
import app.date.DateLabelFormatter;
import app.diffutil.DiffUtilItemCallbackFactory;
import app.format.DateFormatters;
import app.format.PriceFormatter;
import javax.inject.Provider;
import app.loyalty2.CodeFormatter;
import ru.cynetro.petrovich.cart.presentation.cart.CartFragment;
import ru.cynetro.petrovich.cart.presentation.cart.content.CartAdapter;
import ru.cynetro.petrovich.commonui.managers.SwipeLayoutCloseHelper;
import app.cart.term.CartProductTermAdapter;
import ru.cynetro.petrovich.cart.presentation.cart.content.campaigns.CartActionCampaignsAdapter;
import ru.cynetro.petrovich.cart.presentation.cart.content.summary.CartSummaryAdapter;

public final class CartMembersInjector implements AndroidInjector {
    public final AppComponentImpl component;
    /**
     * Yields CartSummaryAdapter instances. It is kept as a Provider so that CartAdapter receives a
     * source of adapters rather than a single one.
     */
    public final Provider<CartSummaryAdapter> contentPresenterFactory;
    public final Provider<CartProductTermAdapter> checkoutFactory;
    public final Provider<CartActionCampaignsAdapter> cartInfoFactory;

    public CartMembersInjector(AppComponentImpl appComponent) {
        component = appComponent;
        // The summary, campaigns and terms adapters, each new for its row.
        contentPresenterFactory = () -> new CartSummaryAdapter(new DiffUtilItemCallbackFactory(), new PriceFormatter(),
                new app.coupon.WeightFormatter());
        cartInfoFactory = () -> new CartActionCampaignsAdapter(new DiffUtilItemCallbackFactory());
        // Unlike the other two lambdas, this adapter takes the callback returned by the diff
        // factory's create(), not the factory itself.
        checkoutFactory = () -> new CartProductTermAdapter(new DiffUtilItemCallbackFactory().create());
    }

    @Override
    public final void inject(Object obj) {
        CartFragment mRFragment = (CartFragment) obj;
        mRFragment.viewModelFactory = component.viewModelFactoryProvider.get();
        mRFragment.analyticsManager = component.analyticsManagerProvider.get();
        mRFragment.cartStateMapper = new PriceFormatter();
        // cartRouter receives a DateLabelFormatter. A second, separate formatter of the same kind
        // is built below for the adapter, so the two share no instance.
        mRFragment.cartRouter = new DateLabelFormatter(new DateFormatters(), AppComponentImpl.createComponent(component));
        mRFragment.cartAdapter = new CartAdapter(
                new DiffUtilItemCallbackFactory(),
                new DateLabelFormatter(new DateFormatters(), AppComponentImpl.createComponent(component)),
                contentPresenterFactory,
                cartInfoFactory,
                checkoutFactory,
                new PriceFormatter(),
                app.format.NumberFormatter.INSTANCE,
                component.cartStorageProvider.get(),
                new SwipeLayoutCloseHelper(),
                component.favoritesProductsCacheProvider.get(),
                new GroupedCodePattern(),
                new CodeFormatter()
        );
    }
}
