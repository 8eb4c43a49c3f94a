/*
 * Prepares a CheckoutPickupCartFragment. Shared objects come from the app component's providers,
 * and a CartAdapter is assembled from formatters, cart storage, the favorites cache and three
 * adapter Providers. The constructor creates those Providers once as lambdas, and every inject
 * call passes the same three to its new CartAdapter. Calling get() on one of them builds a new
 * adapter, so the CartAdapter decides how many sub-adapters exist.
 */
package app.injection;

import app.loyalty2.CodeFormatter;
import app.cart.term.CartProductTermAdapter;
import app.coupon.GroupedCodePattern;
import dagger.android.AndroidInjector;
import app.date.DateLabelFormatter;
import app.diffutil.DiffUtilItemCallbackFactory;
import app.format.DateFormatters;
import javax.inject.Provider;
import app.format.PriceFormatter;
import ru.cynetro.petrovich.cart.presentation.cart.content.CartAdapter;
import ru.cynetro.petrovich.cart.presentation.cart.content.campaigns.CartActionCampaignsAdapter;
import ru.cynetro.petrovich.cart.presentation.cart.content.summary.CartSummaryAdapter;
import ru.cynetro.petrovich.cart.presentation.checkout.pickup.cart.CheckoutPickupCartFragment;
import ru.cynetro.petrovich.commonui.managers.SwipeLayoutCloseHelper;

public final class CheckoutPickupCartFragmentInjector implements AndroidInjector {

    public final AppComponentImpl appComponent;

    /**
     * get() yields a new CartSummaryAdapter with its own diff callback factory, price formatter
     * and weight formatter.
     */
    public final Provider<CartSummaryAdapter> productsDelegate;

    /**
     * get() yields a new CartActionCampaignsAdapter each time.
     */
    public final Provider<CartActionCampaignsAdapter> firstBlockDelegate;

    /**
     * get() yields a new CartProductTermAdapter each time.
     */
    public final Provider<CartProductTermAdapter> secondBlockDelegate;

    public CheckoutPickupCartFragmentInjector(AppComponentImpl appComponentImpl) {
        this.appComponent = appComponentImpl;
        // The summary, campaigns and terms adapters, each new for its row (as the cart's injector makes them).
        this.productsDelegate = () -> new CartSummaryAdapter(new DiffUtilItemCallbackFactory(), new PriceFormatter(), new app.coupon.WeightFormatter());
        this.firstBlockDelegate = () -> new CartActionCampaignsAdapter(new DiffUtilItemCallbackFactory());
        // This adapter receives the callback returned by create(), while the other two receive the
        // DiffUtilItemCallbackFactory itself.
        this.secondBlockDelegate = () -> new CartProductTermAdapter(new DiffUtilItemCallbackFactory().create());
    }

    @Override
    public final void inject(Object obj) {
        // Throws ClassCastException for objects of other types.
        CheckoutPickupCartFragment checkoutPickupCartFragment = (CheckoutPickupCartFragment) obj;
        checkoutPickupCartFragment.viewModelFactory = this.appComponent.viewModelFactoryProvider.get();
        checkoutPickupCartFragment.analyticsManager = this.appComponent.analyticsManagerProvider.get();
        // cartStateMapper and cartRouter get their own formatter objects, separate from those
        // built for cartAdapter below.
        checkoutPickupCartFragment.cartStateMapper = new PriceFormatter();
        checkoutPickupCartFragment.cartRouter = new DateLabelFormatter(new DateFormatters(), AppComponentImpl.getResourceProvider(this.appComponent));
        // The argument order must match the CartAdapter constructor.
        checkoutPickupCartFragment.cartAdapter = new CartAdapter(new DiffUtilItemCallbackFactory(), new DateLabelFormatter(new DateFormatters(), AppComponentImpl.getResourceProvider(this.appComponent)), this.productsDelegate, this.firstBlockDelegate, this.secondBlockDelegate, new PriceFormatter(), this.appComponent.numberFormatterProvider.get(), this.appComponent.cartStorageProvider.get(), new SwipeLayoutCloseHelper(), this.appComponent.favoritesProductsCacheProvider.get(), new GroupedCodePattern(), new CodeFormatter());
    }
}
