/*
 * Populates a ProductsFavoritesFragment with its view model factory, its analytics manager and a
 * paging adapter built on each inject call. Cart storage, the number formatter and the estimate
 * product cache come from component providers; all other parts of the adapter graph are created
 * here.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.commonui.managers.SwipeLayoutCloseHelper;
import ru.cynetro.petrovich.fav.presentation.content.products.ProductsFavoritesFragment;
import ru.cynetro.petrovich.fav.presentation.content.products.ProductsFavoritesPagingAdapter;
import app.diffutil.DiffUtilItemCallbackFactory;
import app.format.PriceFormatter;
import app.format.DateFormatters;
import app.catalog.product.RatingBinder;
import app.catalog.product.ProductPriceFormatter;
import app.date.DateLabelFormatter;
import tordetec.TordeTecController;

public final class ProductsFavoritesFragmentInjector
        implements
        AndroidInjector {
    
    public final AppComponentImpl component;

    public ProductsFavoritesFragmentInjector(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final void inject(Object instance) {
        // A mismatched type fails here before any field is set.
        final ProductsFavoritesFragment target = (ProductsFavoritesFragment) instance;
        
        target.viewModelFactory = component.viewModelFactoryProvider.get();
        target.analyticsManager = component.analyticsManagerProvider.get();
        // Two PriceFormatter instances are made: one for the adapter, and one inside
        // ProductPriceFormatter. That ProductPriceFormatter's date label formatter receives
        // AppComponentImpl.createComponent(component) alongside new DateFormatters.
        target.pagingAdapter = new ProductsFavoritesPagingAdapter(new DiffUtilItemCallbackFactory(),new PriceFormatter(),RatingBinder.INSTANCE,new ProductPriceFormatter(new PriceFormatter(),new DateLabelFormatter(new DateFormatters(),AppComponentImpl.createComponent(component)),component.numberFormatterProvider.get(),component.getAppContext()),component.cartStorageProvider.get(),new TordeTecController(component.estimateProductCacheProvider.get()),new SwipeLayoutCloseHelper());
    }
}
