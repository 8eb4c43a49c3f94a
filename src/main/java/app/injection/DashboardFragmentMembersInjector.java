/*
 * Wires the dashboard fragment: shared dependencies come from the component's providers, while the
 * banner adapter, block adapter, swipe helper and screen size helper are built here. One
 * DiffUtilItemCallbackFactory and one ScreenSizeHelper are created per inject call and captured by
 * the supplier lambdas, so every nested adapter made from those suppliers reuses them. Date label
 * formatters, price formatters and text helpers are instead made new inside each supplier call.
 */
package app.injection;

import app.date.DateLabelFormatter;
import app.catalog.product.ProductPriceFormatter;
import app.catalog.product.RatingBinder;
import app.diffutil.DiffUtilItemCallbackFactory;
import app.format.DateFormatters;
import app.format.NumberFormatter;
import app.format.PriceFormatter;
import app.loyalty2.CodeFormatter;
import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.catalogcore.presentation.tags.TagsAdapter;
import ru.cynetro.petrovich.commoncore.managers.ScreenSizeHelper;
import ru.cynetro.petrovich.commonui.managers.TextHelper;
import ru.cynetro.petrovich.main.presentation.dashboard.DashboardFragment;
import ru.cynetro.petrovich.main.presentation.dashboard.banners.DashboardBannersAdapter;
import ru.cynetro.petrovich.main.presentation.dashboard.block.DashboardBlockAdapter;
import ru.cynetro.petrovich.main.presentation.dashboard.block.categories.DashboardCategoryAdapter;
import ru.cynetro.petrovich.main.presentation.dashboard.block.image.article.DashboardArticleAdapter;
import ru.cynetro.petrovich.main.presentation.dashboard.block.image.proposition.DashboardPropositionAdapter;
import ru.cynetro.petrovich.main.presentation.dashboard.block.loyalty.content.DashboardLoyaltyAdapter;
import ru.cynetro.petrovich.main.presentation.dashboard.block.section.DashboardProductShortAdapter;
import ru.cynetro.petrovich.main.presentation.dashboard.block.specialoffers.one.SpecialForYouAdapter;
import ru.cynetro.petrovich.main.presentation.dashboard.block.specialoffers.two.SpecialOffersTypeTwoAdapter;
import ru.cynetro.petrovich.orderscore.presentation.orders.OrdersAdapter;
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.helpers.swipes.DashboardSwipeListHelper;

/**
 * Injects the dashboard. The blocks adapter gets a provider per nested list, so each block holder
 * it creates has an adapter of its own.
 */
public final class DashboardFragmentMembersInjector implements AndroidInjector<DashboardFragment> {

    public final AppComponentImpl component;

    public DashboardFragmentMembersInjector(AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Returns a new DateLabelFormatter on every call, pairing a new DateFormatters with whatever
     * AppComponentImpl.createComponent yields for this component; it is called inside the
     * suppliers, so each nested adapter gets its own.
     */
    private DateLabelFormatter dateHelper() {
        return new DateLabelFormatter(new DateFormatters(), AppComponentImpl.createComponent(component));
    }

    @Override
    public void inject(DashboardFragment instance) {
        instance.viewModelFactory = component.viewModelFactoryProvider.get();
        instance.analyticsManager = component.analyticsManagerProvider.get();
        instance.bannersAdapter = new DashboardBannersAdapter();
        // Kept in a local so the lambdas below can capture it; it must be assigned before they are
        // created and never reassigned.
        DiffUtilItemCallbackFactory diff = new DiffUtilItemCallbackFactory();
        // The same instance is later stored in sizeHelper, so the fragment and the category,
        // article and proposition adapters share it.
        ScreenSizeHelper screenSizeHelper = new ScreenSizeHelper(component.getAppContext());
        // The arguments are positional, so the order of the suppliers must match
        // DashboardBlockAdapter's constructor.
        instance.blockAdapter = new DashboardBlockAdapter(
                diff,
                () -> new SpecialForYouAdapter(diff, dateHelper()),
                () -> new SpecialOffersTypeTwoAdapter(diff, component.appInfoRepositoryProvider.get(), dateHelper()),
                () -> new DashboardCategoryAdapter(diff, screenSizeHelper),
                () -> new DashboardArticleAdapter(diff, screenSizeHelper),
                () -> new DashboardPropositionAdapter(diff, screenSizeHelper),
                () -> new DashboardProductShortAdapter(diff,
                        new ProductPriceFormatter(new PriceFormatter(), dateHelper(), NumberFormatter.INSTANCE, component.getAppContext()),
                        new PriceFormatter(), RatingBinder.INSTANCE),
                TagsAdapter::new,
                () -> new OrdersAdapter(diff, new DateFormatters(), new TextHelper(component.getAppContext()), new PriceFormatter()),
                () -> new DashboardLoyaltyAdapter(diff, new CodeFormatter(), NumberFormatter.INSTANCE));
        // Fetches the analytics manager a second time; it matches the fragment's field only if the
        // provider returns the same object.
        instance.dashboardSwipeListHelper = new DashboardSwipeListHelper(component.analyticsManagerProvider.get());
        instance.sizeHelper = screenSizeHelper;
    }
}
