/*
 * Fills a PromoFragment with the provided view model factory and analytics manager, six adapters
 * and a filter properties helper. The cart storage, estimate product cache and number formatter
 * also come from component providers. Every other collaborator except the RatingBinder and
 * FilterValueRounding INSTANCE objects is constructed during inject, so two injected fragments do
 * not share those objects. createCatalogPresenter builds the price formatter that both product
 * adapters need.
 */
package app.injection;

import app.catalog.product.FilterValueRounding;
import app.catalog.product.ProductPriceFormatter;
import app.catalog.product.RatingBinder;
import app.date.DateLabelFormatter;
import app.diffutil.DiffUtilItemCallbackFactory;
import app.format.DateFormatters;
import app.format.PriceFormatter;
import dagger.android.AndroidInjector;
import tordetec.TordeTecController;
import promo.mapper.PromoHeaderFactory;
import app.promo.PromoHelper;
import promo.nav.PromoProductsTitleAdapter;
import ru.cynetro.petrovich.catalogcore.managers.FilterPropertiesHelper;
import ru.cynetro.petrovich.catalogcore.presentation.CategoryAdapter;
import ru.cynetro.petrovich.catalogcore.presentation.ProductsAdapter;
import ru.cynetro.petrovich.catalogcore.presentation.SortFilterItemAdapter;
import ru.cynetro.petrovich.promos.presentation.promo.PromoFragment;
import ru.cynetro.petrovich.promos.presentation.promo.PromoHeaderAdapter;
import ru.cynetro.petrovich.promos.presentation.promo.gift.ProductsByGiftGroupsAdapter;

public final class PromoFragmentInjector implements AndroidInjector {
    public final AppComponentImpl component;

    public PromoFragmentInjector(AppComponentImpl component) {
        this.component = component;
    }

    @Override // dagger.android.AndroidInjector
    public final void inject(Object instance) {
        PromoFragment fragment = (PromoFragment) instance;
        fragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
        fragment.analyticsManager = this.component.analyticsManagerProvider.get();
        // The header adapter gets a PromoHelper over its own DateFormatters and a
        // PromoHeaderFactory bound to the component's app context.
        fragment.promoHeaderAdapter = new PromoHeaderAdapter(new PromoHelper(new DateFormatters()), new PromoHeaderFactory(this.component.getAppContext()));
        fragment.promoProductsTitleAdapter = new PromoProductsTitleAdapter();
        fragment.categoryAdapter = new CategoryAdapter();
        fragment.sortFilterItemAdapter = new SortFilterItemAdapter();
        // createCatalogPresenter runs once here and again for the gift-groups adapter, so the two
        // product adapters hold separate ProductPriceFormatter instances. Both of them still share
        // RatingBinder.INSTANCE.
        ProductPriceFormatter productPriceFormatter = createCatalogPresenter();
        // TordeTecController wraps the estimate product cache from the component's provider, and
        // the adapter also receives the provided cart storage.
        fragment.productsAdapter = new ProductsAdapter(this.component.cartStorageProvider.get(), productPriceFormatter, RatingBinder.INSTANCE, new TordeTecController(this.component.estimateProductCacheProvider.get()), new DiffUtilItemCallbackFactory(), new PriceFormatter());
        fragment.productsByGiftGroupsAdapter = new ProductsByGiftGroupsAdapter(createCatalogPresenter(), new PriceFormatter(), RatingBinder.INSTANCE);
        // The filter helper is new for each fragment, but the FilterValueRounding.INSTANCE inside
        // it is the same object every time.
        fragment.filterPropertiesHelper = new FilterPropertiesHelper(FilterValueRounding.INSTANCE);
    }

    /**
     * Each call builds a new ProductPriceFormatter. Its DateLabelFormatter combines new
     * DateFormatters with the result of AppComponentImpl.createComponent on this component, and
     * the number formatter and app context are also taken from the component.
     */
    public final ProductPriceFormatter createCatalogPresenter() {
        return new ProductPriceFormatter(new PriceFormatter(), new DateLabelFormatter(new DateFormatters(), AppComponentImpl.createComponent(this.component)), this.component.numberFormatterProvider.get(), this.component.getAppContext());
    }
}
