/*
 * Supplies a CartRecommendedReplacementsFragment with the view model factory and analytics manager
 * from the app component, plus a ProductsListAdapter assembled on the spot. The injector holds
 * nothing but the component, so running inject on several fragments gives each one its own adapter
 * and formatters.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.date.DateLabelFormatter;
import app.diffutil.DiffUtilItemCallbackFactory;
import tordetec.TordeTecController;
import app.format.DateFormatters;
import app.format.PriceFormatter;
import app.catalog.product.ProductPriceFormatter;
import app.catalog.product.RatingBinder;
import ru.cynetro.petrovich.cart.presentation.recommendedreplacements.CartRecommendedReplacementsFragment;
import ru.cynetro.petrovich.catalogcore.presentation.ProductsListAdapter;

public final class CartRecommendedReplacementsFragmentInjector implements AndroidInjector {

    /**
     * Sole source of providers and helpers for inject; set once by the constructor and read on
     * every call.
     */
    public final AppComponentImpl appComponent;

    public CartRecommendedReplacementsFragmentInjector(AppComponentImpl appComponentImpl) {
        this.appComponent = appComponentImpl;
    }

    @Override
    public final void inject(Object obj) {
        // Another fragment type throws ClassCastException here; null passes the cast and then
        // fails with NullPointerException on the first field assignment.
        CartRecommendedReplacementsFragment cartRecommendedReplacementsFragment = (CartRecommendedReplacementsFragment) obj;
        // The view model factory and analytics manager are set before the adapter, so a provider
        // that throws leaves the adapter field unset.
        cartRecommendedReplacementsFragment.viewModelFactory = this.appComponent.viewModelFactoryProvider.get();
        cartRecommendedReplacementsFragment.analyticsManager = this.appComponent.analyticsManagerProvider.get();
        // The adapter's formatters, rating binder and estimate controller are built anew on each
        // inject. The cart storage, number formatter and estimate cache come from the
        // component's providers. The two PriceFormatter instances here are separate objects.
        cartRecommendedReplacementsFragment.productsAdapter = new ProductsListAdapter(this.appComponent.cartStorageProvider.get(), new ProductPriceFormatter(new PriceFormatter(), new DateLabelFormatter(new DateFormatters(), AppComponentImpl.getResourceProvider(this.appComponent)), this.appComponent.numberFormatterProvider.get(), this.appComponent.getAppContext()), RatingBinder.INSTANCE, new TordeTecController(this.appComponent.estimateProductCacheProvider.get()), new DiffUtilItemCallbackFactory(), new PriceFormatter());
    }
}
