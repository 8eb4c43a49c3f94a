/*
 * Wires an EstimateListFragment. After the view-model factory and analytics manager, it builds six
 * list adapters for the product and service sections, and the four row adapters each get their own
 * diff callback factory, price formatter and swipe helper. Component providers supply the estimate
 * product cache, the app context and the screen size helper that some adapters need.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.commonui.managers.SwipeLayoutCloseHelper;
import ru.cynetro.petrovich.profile.presentation.estimate.pages.list.EstimateBroProductsHeaderAdapter;
import ru.cynetro.petrovich.profile.presentation.estimate.pages.list.EstimateBroProductsPagingAdapter;
import ru.cynetro.petrovich.profile.presentation.estimate.pages.list.EstimateListFragment;
import ru.cynetro.petrovich.profile.presentation.estimate.pages.list.TordeTecAdapter;
import ru.cynetro.petrovich.profile.presentation.estimate.pages.list.EstimateServiceHeaderAdapter;
import ru.cynetro.petrovich.profile.presentation.estimate.pages.list.EstimateServicesPagingAdapter;
import app.diffutil.DiffUtilItemCallbackFactory;
import app.estimate2.EstimateProductInfoStore;
import app.format.PriceFormatter;
import orders.estimate.context.EstimateItemGrouper;

public final class EstimateListInjector implements AndroidInjector<EstimateListFragment> {
    public final AppComponentImpl component;
    public EstimateListInjector(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final void inject(EstimateListFragment instance) {
        instance.viewModelFactory = component.viewModelFactoryProvider.get();
        instance.analyticsManager = component.analyticsManagerProvider.get();
        // The products adapter reads product info through an EstimateProductInfoStore that wraps
        // the component's estimate product cache.
        instance.productsAdapter = new TordeTecAdapter(new DiffUtilItemCallbackFactory(), new EstimateProductInfoStore(component.estimateProductCacheProvider.get()), new PriceFormatter(), new SwipeLayoutCloseHelper());
        instance.broProductsHeaderAdapter = new EstimateBroProductsHeaderAdapter();
        // EstimateItemGrouper is given the application context from the component.
        instance.broProductsAdapter = new EstimateBroProductsPagingAdapter(new DiffUtilItemCallbackFactory(), new PriceFormatter(), new EstimateItemGrouper(component.getAppContext()), new SwipeLayoutCloseHelper());
        instance.serviceHeaderAdapter = new EstimateServiceHeaderAdapter();
        instance.servicesAdapter = createServicesPagingAdapter();
        // The helper is called twice, so servicesAdapter and broServicesAdapter are distinct
        // instances and never share adapter state.
        instance.broServicesAdapter = createServicesPagingAdapter();
    }

    /**
     * Builds one services paging adapter. It is the only adapter in this injector that also takes
     * the component's screen size helper.
     */
    public final EstimateServicesPagingAdapter createServicesPagingAdapter() {
        return new EstimateServicesPagingAdapter(new DiffUtilItemCallbackFactory(), new PriceFormatter(), new EstimateItemGrouper(component.getAppContext()), component.screenSizeHelperProvider.get(),  new SwipeLayoutCloseHelper());
    }
}
