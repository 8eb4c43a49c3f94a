/*
 * Sets up an EstimateCategoriesFragment: the view model factory and analytics manager come from
 * component providers, and a new EstimateItemsByStagesAdapter is assembled on each inject call.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.commonui.managers.SwipeLayoutCloseHelper;
import ru.cynetro.petrovich.profile.presentation.estimate.pages.base.EstimateItemsByStagesAdapter;
import ru.cynetro.petrovich.profile.presentation.estimate.pages.base.EstimateProductInfoHandler;
import ru.cynetro.petrovich.profile.presentation.estimate.pages.categories.EstimateCategoriesFragment;
import app.format.PriceFormatter;
import orders.estimate.context.EstimateItemGrouper;

public final class EstimateCategoriesFragmentInjector
        implements
        AndroidInjector {
    
    public final AppComponentImpl component;

    public EstimateCategoriesFragmentInjector(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final void inject(Object instance) {
        final EstimateCategoriesFragment target = (EstimateCategoriesFragment) instance;
        
        target.viewModelFactory = component.viewModelFactoryProvider.get();
        target.analyticsManager = component.analyticsManagerProvider.get();
        // The adapter draws on two provider values: the estimate product cache, wrapped in an
        // EstimateProductInfoHandler, and the screen size helper, passed as is. It also gets the
        // app context through EstimateItemGrouper, plus a new price formatter and a new swipe
        // close helper.
        target.itemsByStagesAdapter = new EstimateItemsByStagesAdapter(new EstimateProductInfoHandler(component.estimateProductCacheProvider.get()),new PriceFormatter(),new EstimateItemGrouper(component.getAppContext()),component.screenSizeHelperProvider.get(),new SwipeLayoutCloseHelper());
    }
}
