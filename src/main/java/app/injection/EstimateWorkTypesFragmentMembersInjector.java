/*
 * Injects the estimate work types fragment with the component's view model factory and analytics
 * manager, and builds its items-by-stages adapter.
 */
package app.injection;

import dagger.android.AndroidInjector;
import orders.estimate.context.EstimateItemGrouper;
import app.format.PriceFormatter;
import ru.cynetro.petrovich.commonui.managers.SwipeLayoutCloseHelper;
import ru.cynetro.petrovich.profile.presentation.estimate.pages.base.EstimateItemsByStagesAdapter;
import ru.cynetro.petrovich.profile.presentation.estimate.pages.base.EstimateProductInfoHandler;
import ru.cynetro.petrovich.profile.presentation.estimate.pages.worktypes.EstimateWorkTypesFragment;

public final class EstimateWorkTypesFragmentMembersInjector implements AndroidInjector<EstimateWorkTypesFragment> {
  public final AppComponentImpl component;

  public EstimateWorkTypesFragmentMembersInjector(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public final void inject(EstimateWorkTypesFragment instance) {
    instance.viewModelFactory = component.viewModelFactoryProvider.get();
    instance.analyticsManager = component.analyticsManagerProvider.get();
    // The adapter combines a product info handler over the estimate product cache, a new price
    // formatter, an item grouper on the app context, the component's screen size helper and a new
    // swipe close helper; only the cache and the screen size helper come from providers.
    instance.itemsByStagesAdapter = new EstimateItemsByStagesAdapter(new EstimateProductInfoHandler(component.estimateProductCacheProvider.get()), new PriceFormatter(), new EstimateItemGrouper(component.getAppContext()), component.screenSizeHelperProvider.get(), new SwipeLayoutCloseHelper());
  }
}
