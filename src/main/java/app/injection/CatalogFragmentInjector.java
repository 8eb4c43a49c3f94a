/*
 * Populates a CatalogFragment on each inject call. The view model factory, analytics manager,
 * favorites categories cache, cart storage, number formatter, estimate product cache and screen
 * size helper are read from the component's providers. Every adapter and helper is constructed
 * anew. The products adapter has the deepest graph: it nests a price formatter, a date label
 * formatter over a context-backed ResourceProvider, and a TordeTecController over the estimate
 * cache.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.promocore.presentation.banner.PromosBannerAdapter;
import app.catalog.ui.BreadcrumbsPopupFactory;
import app.date.ScreenSizeWrapper;
import ru.cynetro.petrovich.catalog.presentation.breadcrumbs.BreadcrumbsAdapter;
import ru.cynetro.petrovich.catalog.presentation.catalog.CatalogFragment;
import ru.cynetro.petrovich.catalogcore.managers.FilterPropertiesHelper;
import ru.cynetro.petrovich.catalogcore.presentation.CategoryAdapter;
import ru.cynetro.petrovich.catalogcore.presentation.CategoryGridAdapter;
import ru.cynetro.petrovich.catalogcore.presentation.topfilters.TopFiltersItemAdapter;
import ru.cynetro.petrovich.catalog.presentation.catalog.adapter.CurrentCategoryTitleAdapter;
import ru.cynetro.petrovich.catalogcore.presentation.ProductsAdapter;
import ru.cynetro.petrovich.catalogcore.presentation.SortFilterItemAdapter;
import app.diffutil.DiffUtilItemCallbackFactory;
import app.format.PriceFormatter;
import app.format.DateFormatters;
import app.catalog.product.RatingBinder;
import app.catalog.product.ProductPriceFormatter;
import app.catalog.product.FilterValueRounding;
import app.resources.ResourceProvider;
import app.date.DateLabelFormatter;
import tordetec.TordeTecController;

public final class CatalogFragmentInjector implements AndroidInjector {
    
    public final AppComponentImpl component;

    public CatalogFragmentInjector(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final void inject(Object instance) {
        // Because the cast comes first, a fragment of another type fails here with
        // ClassCastException before any field is touched.
        final CatalogFragment target = (CatalogFragment) instance;
        
        target.viewModelFactory = component.viewModelFactoryProvider.get();
        target.analyticsManager = component.analyticsManagerProvider.get();
        target.breadcrumbsAdapter = new BreadcrumbsAdapter();
        target.categoryAdapter = new CategoryAdapter();
        target.categoryGridAdapter = new CategoryGridAdapter();
        // Only this adapter and the products adapter below depend on provider values; the other
        // list adapters take no arguments.
        target.currentCategoryTitleAdapter = new CurrentCategoryTitleAdapter(component.favoritesCategoriesCacheProvider.get());
        
        target.sortFilterItemAdapter = new SortFilterItemAdapter();
        target.promosBannerAdapter = new PromosBannerAdapter();
        // Two separate PriceFormatter instances are created here: one inside ProductPriceFormatter
        // and one passed directly as the last argument.
        target.productsAdapter = new ProductsAdapter(component.cartStorageProvider.get(),new ProductPriceFormatter(new PriceFormatter(),new DateLabelFormatter(new DateFormatters(),new ResourceProvider(component.getAppContext())),component.numberFormatterProvider.get(),component.getAppContext()),RatingBinder.INSTANCE,new TordeTecController(component.estimateProductCacheProvider.get()),new DiffUtilItemCallbackFactory(),new PriceFormatter());
        // The popup factory sees the screen size helper only through a ScreenSizeWrapper, and gets
        // the app context directly.
        target.breadcrumbsPopupFactory = new BreadcrumbsPopupFactory(component.getAppContext(),new ScreenSizeWrapper(component.screenSizeHelperProvider.get()));
        target.topFiltersItemAdapter = new TopFiltersItemAdapter();
        target.filterPropertiesHelper = new FilterPropertiesHelper(FilterValueRounding.INSTANCE);
        
    }
}
