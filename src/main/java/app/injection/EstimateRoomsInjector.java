/*
 * Injects an EstimateRoomsFragment with the common view-model factory and analytics manager, plus
 * one adapter that lists estimate items grouped by stages.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.commonui.managers.SwipeLayoutCloseHelper;
import ru.cynetro.petrovich.profile.presentation.estimate.pages.base.EstimateItemsByStagesAdapter;
import ru.cynetro.petrovich.profile.presentation.estimate.pages.base.EstimateProductInfoHandler;
import ru.cynetro.petrovich.profile.presentation.estimate.pages.rooms.EstimateRoomsFragment;
import app.format.PriceFormatter;
import orders.estimate.context.EstimateItemGrouper;

public final class EstimateRoomsInjector implements AndroidInjector<EstimateRoomsFragment> {
    public final AppComponentImpl component;
    public EstimateRoomsInjector(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final void inject(EstimateRoomsFragment instance) {
        instance.viewModelFactory = component.viewModelFactoryProvider.get();
        instance.analyticsManager = component.analyticsManagerProvider.get();
        // The adapter is assembled from several parts: a product info handler over the component's
        // estimate product cache, a new price formatter, a grouper on the app context, the
        // component's screen size helper, and its own swipe helper.
        instance.itemsByStagesAdapter = new EstimateItemsByStagesAdapter(new EstimateProductInfoHandler(component.estimateProductCacheProvider.get()), new PriceFormatter(), new EstimateItemGrouper(component.getAppContext()), component.screenSizeHelperProvider.get(), new SwipeLayoutCloseHelper());
    }
}
