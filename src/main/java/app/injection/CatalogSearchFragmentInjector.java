/*
 * Populates a CatalogSearchFragment with its view model factory and analytics manager from
 * component providers, and with a set of search adapters built on each inject call. The products
 * adapter has the same shape as the catalog screen's, with two differences. Its date label
 * formatter receives AppComponentImpl.createComponent(component), and its number formatter is the
 * static NumberFormatter.INSTANCE instead of a provider value.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.catalog.presentation.search.CatalogSearchFragment;
import ru.cynetro.petrovich.catalogcore.presentation.ProductsAdapter;
import ru.cynetro.petrovich.catalogcore.presentation.SortFilterItemAdapter;
import ru.cynetro.petrovich.catalogcore.presentation.search.SearchCategoryAdapter;
import ru.cynetro.petrovich.catalogcore.presentation.search.SearchCategoryTreeAdapter;
import ru.cynetro.petrovich.catalogcore.presentation.search.SearchProductsAdapter;
import ru.cynetro.petrovich.catalogcore.presentation.search.SearchResultsTapsAdapter;
import ru.cynetro.petrovich.catalogcore.presentation.search.SearchSuggestionsAdapter;
import ru.cynetro.petrovich.catalogcore.presentation.search.SearchSuggestionsTapsAdapter;
import app.diffutil.DiffUtilItemCallbackFactory;
import app.format.PriceFormatter;
import app.format.DateFormatters;
import app.catalog.product.CategoryTreeUtils;
import app.catalog.product.RatingBinder;
import app.format.NumberFormatter;
import app.catalog.product.ProductPriceFormatter;
import app.date.DateLabelFormatter;
import tordetec.TordeTecController;
import app.catalog.ui.UrlPathUtils;

public final class CatalogSearchFragmentInjector implements AndroidInjector {
    
    public final AppComponentImpl component;

    public CatalogSearchFragmentInjector(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final void inject(Object instance) {
        // A wrong type throws ClassCastException here; a null instance gets through the cast and
        // fails on the next line.
        final CatalogSearchFragment target = (CatalogSearchFragment) instance;
        
        target.viewModelFactory = component.viewModelFactoryProvider.get();
        target.analyticsManager = component.analyticsManagerProvider.get();
        target.searchSuggestionsTapsAdapter = new SearchSuggestionsTapsAdapter();
        target.suggestionsAdapter = new SearchSuggestionsAdapter();
        target.categoryAdapter = new SearchCategoryAdapter();
        // The search products adapter gets its own PriceFormatter, separate from those inside the
        // products adapter below.
        target.searchProductsAdapter = new SearchProductsAdapter(new PriceFormatter());
        // The category tree adapter receives the static CategoryTreeUtils.INSTANCE rather than a
        // per-call object.
        target.searchCategoryTreeAdapter = new SearchCategoryTreeAdapter(CategoryTreeUtils.INSTANCE);
        target.searchResultsTapsAdapter = new SearchResultsTapsAdapter();
        // Cart storage and the estimate product cache come from component providers; every other
        // object in this graph is created here on each call.
        target.productsAdapter = new ProductsAdapter(component.cartStorageProvider.get(),new ProductPriceFormatter(new PriceFormatter(),new DateLabelFormatter(new DateFormatters(),AppComponentImpl.createComponent(component)),NumberFormatter.INSTANCE,component.getAppContext()),RatingBinder.INSTANCE,new TordeTecController(component.estimateProductCacheProvider.get()),new DiffUtilItemCallbackFactory(),new PriceFormatter());
        target.sortFilterItemAdapter = new SortFilterItemAdapter();
        // created but not assigned anywhere
        new PriceFormatter();
        target.loadingIndicator = new UrlPathUtils();
        
    }
}
