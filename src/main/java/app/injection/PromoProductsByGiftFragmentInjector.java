/*
 * Fills a PromoProductsByGiftFragment with the provided view model factory and analytics manager,
 * a gift product adapter and a products adapter. The products adapter's ProductPriceFormatter is
 * assembled inline from the same kinds of arguments that
 * PromoFragmentInjector.createCatalogPresenter uses. The two construction sites are separate code,
 * so changing one leaves the other as it is.
 */
package app.injection;

import app.catalog.product.ProductPriceFormatter;
import app.catalog.product.RatingBinder;
import app.date.DateLabelFormatter;
import app.diffutil.DiffUtilItemCallbackFactory;
import app.format.DateFormatters;
import app.format.PriceFormatter;
import dagger.android.AndroidInjector;
import tordetec.TordeTecController;
import ru.cynetro.petrovich.catalogcore.presentation.ProductsAdapter;
import ru.cynetro.petrovich.promos.presentation.promoproductsbygift.GiftProductAdapter;
import ru.cynetro.petrovich.promos.presentation.promoproductsbygift.PromoProductsByGiftFragment;

public final class PromoProductsByGiftFragmentInjector implements AndroidInjector {
    public final AppComponentImpl component;

    public PromoProductsByGiftFragmentInjector(AppComponentImpl component) {
        this.component = component;
    }

    @Override // dagger.android.AndroidInjector
    public final void inject(Object instance) {
        PromoProductsByGiftFragment fragment = (PromoProductsByGiftFragment) instance;
        fragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
        fragment.analyticsManager = this.component.analyticsManagerProvider.get();
        // The gift adapter gets its own DiffUtilItemCallbackFactory, separate from the one created
        // below for the products adapter.
        fragment.giftProductAdapter = new GiftProductAdapter(new DiffUtilItemCallbackFactory());
        // The formatter is built first because the products adapter takes it as an argument. Its
        // DateLabelFormatter pairs new DateFormatters with AppComponentImpl.createComponent on
        // this component, and the number formatter and app context also come from the component.
        ProductPriceFormatter productPriceFormatter = new ProductPriceFormatter(new PriceFormatter(), new DateLabelFormatter(new DateFormatters(), AppComponentImpl.createComponent(this.component)), this.component.numberFormatterProvider.get(), this.component.getAppContext());
        // The cart storage and the estimate cache come from providers. Everything else in the
        // adapter is new per injection.
        fragment.productsAdapter = new ProductsAdapter(this.component.cartStorageProvider.get(), productPriceFormatter, RatingBinder.INSTANCE, new TordeTecController(this.component.estimateProductCacheProvider.get()), new DiffUtilItemCallbackFactory(), new PriceFormatter());
    }
}
