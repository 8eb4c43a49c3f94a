package app.injection;

import coupon.CouponPriceFormatterProvider;
import app.coupon.GroupedCodePattern;
import dagger.android.AndroidInjector;
import app.date.DateLabelFormatter;
import diffutil.DiffCallbackFactoryProvider;
import app.diffutil.DiffUtilItemCallbackFactory;
import app.format.DateFormatters;
import format.PriceFormatter;
import format.PriceFormatterProvider;
import app.loyalty2.CodeFormatter;
import ru.cynetro.petrovich.cart.presentation.cart.CartFragment;
import ru.cynetro.petrovich.cart.presentation.cart.content.CartAdapter;
import ru.cynetro.petrovich.commonui.managers.SwipeLayoutCloseHelper;
import app.di5.ServiceProvider;
import app.di2.SwitchingProvider;

/**
 * The three adapter factories are built once per injector, so every fragment this injector fills
 * shares them.
 */
public final class CartMembersInjector implements AndroidInjector {
    public final AppComponentImpl component;
    public final ServiceProvider contentPresenterFactory;
    public final SwitchingProvider checkoutFactory;
    public final SwitchingProvider cartInfoFactory;

    public CartMembersInjector(AppComponentImpl appComponent) {
        component = appComponent;
        // All three factories are built from the same holder-held provider instances.
        DiffCallbackFactoryProvider diffCallbackFactoryProvider = DiffCallbackFactoryProvider.InstanceHolder.INSTANCE;
        PriceFormatterProvider priceFormatterProvider = PriceFormatterProvider.InstanceHolder.INSTANCE;
        CouponPriceFormatterProvider couponPriceFormatterProvider = CouponPriceFormatterProvider.InstanceHolder.INSTANCE;
        contentPresenterFactory = new ServiceProvider(diffCallbackFactoryProvider, priceFormatterProvider, couponPriceFormatterProvider, 3);
        // cartInfoFactory and checkoutFactory take the same diff callback provider and differ only
        // in their trailing argument.
        cartInfoFactory = new SwitchingProvider(diffCallbackFactoryProvider, 3);
        checkoutFactory = new SwitchingProvider(diffCallbackFactoryProvider, 4);
    }

    @Override
    public final void inject(Object obj) {
        CartFragment mRFragment = (CartFragment) obj;
        mRFragment.viewModelFactory = component.viewModelFactoryProvider.get();
        mRFragment.analyticsManager = component.analyticsManagerProvider.get();
        mRFragment.cartRouter = new PriceFormatter();
        // Each DateLabelFormatter gets its own component from createComponent, so this one is
        // separate from the adapter's.
        mRFragment.cartStateMapper = new DateLabelFormatter(new DateFormatters(), AppComponentImpl.createComponent(component));
        // The arguments must follow the CartAdapter constructor's order. The providers built in
        // the constructor are reused here, not rebuilt.
        mRFragment.cartAdapter = new CartAdapter(
                new DiffUtilItemCallbackFactory(),
                new DateLabelFormatter(new DateFormatters(), AppComponentImpl.createComponent(component)),
                contentPresenterFactory,
                cartInfoFactory,
                checkoutFactory,
                new PriceFormatter(),
                component.decimalFormatterProvider.get(),
                component.smallCartStorageProvider.get(),
                new SwipeLayoutCloseHelper(),
                component.cartRulesProvider.get(),
                new GroupedCodePattern(),
                new CodeFormatter()
        );
    }
}
