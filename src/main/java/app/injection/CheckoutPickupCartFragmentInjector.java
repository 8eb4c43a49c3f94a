package app.injection;

import cartblocks.CartBlockDelegate;
import cartproducts.CartProductsDelegate;
import app.loyalty2.CodeFormatter;
import codepattern.CodePatternsInstanceFactory;
import app.coupon.GroupedCodePattern;
import dagger.android.AndroidInjector;
import app.date.DateLabelFormatter;
import app.diffutil.DiffUtilItemCallbackFactory;
import diffutil.ItemCallbackSingletons_Companion_Companion_InstanceFactory;
import app.format.DateFormatters;
import formatters.FormattersInstanceFactory;
import app.format.PriceFormatter;
import ru.cynetro.petrovich.cart.presentation.cart.content.CartAdapter;
import ru.cynetro.petrovich.cart.presentation.checkout.pickup.cart.CheckoutPickupCartFragment;
import ru.cynetro.petrovich.commonui.managers.SwipeLayoutCloseHelper;

/**
 * Builds the three cart delegates once per injector and reuses them for every fragment it injects.
 * The adapter and formatters are rebuilt on each inject.
 */
public final class CheckoutPickupCartFragmentInjector implements AndroidInjector {

    public final AppComponentImpl appComponent;

    public final CartProductsDelegate productsDelegate;

    public final CartBlockDelegate firstBlockDelegate;

    public final CartBlockDelegate secondBlockDelegate;

    public CheckoutPickupCartFragmentInjector(AppComponentImpl appComponentImpl) {
        this.appComponent = appComponentImpl;
        // All delegates below receive these same holder instances, so they share the
        // item-callback, formatter and code-pattern factories.
        ItemCallbackSingletons_Companion_Companion_InstanceFactory itemCallbackFactory = ItemCallbackSingletons_Companion_Companion_InstanceFactory.InstanceHolder.INSTANCE;
        FormattersInstanceFactory formattersFactory = FormattersInstanceFactory.InstanceHolder.INSTANCE;
        CodePatternsInstanceFactory codePatternsFactory = CodePatternsInstanceFactory.InstanceHolder.INSTANCE;
        // The products delegate and first block delegate both take 3, and the second block
        // delegate takes 4. Keep each value paired with its delegate when reordering.
        this.productsDelegate = new CartProductsDelegate(itemCallbackFactory, formattersFactory, codePatternsFactory, 3);
        this.firstBlockDelegate = new CartBlockDelegate(itemCallbackFactory, 3);
        this.secondBlockDelegate = new CartBlockDelegate(itemCallbackFactory, 4);
    }

    @Override
    public final void inject(Object obj) {
        CheckoutPickupCartFragment checkoutPickupCartFragment = (CheckoutPickupCartFragment) obj;
        checkoutPickupCartFragment.viewModelFactory = this.appComponent.viewModelFactoryProvider.get();
        checkoutPickupCartFragment.analyticsManager = this.appComponent.analyticsManagerProvider.get();
        checkoutPickupCartFragment.priceFormatter = new PriceFormatter();
        // The fragment's date formatter is a different instance from the adapter's below.
        // Configuring one leaves the other untouched.
        checkoutPickupCartFragment.dateLabelFormatter = new DateLabelFormatter(new DateFormatters(), AppComponentImpl.getResourceProvider(this.appComponent));
        // The argument order must match the CartAdapter constructor. Both CartBlockDelegate
        // arguments share a type, so swapping them still compiles.
        checkoutPickupCartFragment.cartAdapter = new CartAdapter(new DiffUtilItemCallbackFactory(), new DateLabelFormatter(new DateFormatters(), AppComponentImpl.getResourceProvider(this.appComponent)), this.productsDelegate, this.firstBlockDelegate, this.secondBlockDelegate, new PriceFormatter(), this.appComponent.numberFormatterProvider.get(), this.appComponent.cartViewModelProvider.get(), new SwipeLayoutCloseHelper(), this.appComponent.cartRulesProvider.get(), new GroupedCodePattern(), new CodeFormatter());
    }
}
