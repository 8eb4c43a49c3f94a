package app.injection;

import blocks.BlockFactory;
import app.cart.analogues.CompositeProvider;
import content.ContentFactory;
import dagger.android.AndroidInjector;
import app.estimate.api.ProviderFactory;
import diffutil.DiffUtilFactory;
import app.diffutil.DiffUtilItemCallbackFactory;
import app.di5.DomainProvider;
import format.FormatterFactory;
import format.TextFormatterFactory;
import mapping.MappingProviderFactory;
import app.presentation.ServiceFactory;
import rating.RatingFactory;
import recommendations.RecommendationsFactory;
import ru.cynetro.petrovich.main.presentation.dashboard.DashboardFragment;
import ru.cynetro.petrovich.main.presentation.dashboard.banners.DashboardBannersAdapter;
import ru.cynetro.petrovich.main.presentation.dashboard.block.DashboardBlockAdapter;
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.helpers.swipes.DashboardSwipeListHelper;
import favorites.api.UiProviderFactory;

/**
 * Builds the dashboard block providers once per injector and hands the same instances to every
 * fragment it injects.
 */
public final class DashboardFragmentMembersInjector implements AndroidInjector<DashboardFragment> {

    public final AppComponentImpl component;

    public final BlockFactory balanceProvider;

    public final ProviderFactory bannersProvider;

    public final ServiceFactory cartProvider;

    public final BlockFactory profileProvider;

    public final DomainProvider productsProvider;

    public final CompositeProvider ordersProvider;

    public final UiProviderFactory topNotificationsProvider;

    public final RecommendationsFactory recommendedProvider;

    public DashboardFragmentMembersInjector(AppComponentImpl component) {
        // The local sharedFactory below is passed to balanceProvider, bannersProvider and the
        // factory nested in ordersProvider, so all three use one instance.
        this.component = component;
        // The trailing number selects which binding the shared factory class builds.
        BlockFactory sharedFactory = new BlockFactory(
                FormatterFactory.InstanceHolder.INSTANCE,
                component.dataSourceProvider,
                16);
        balanceProvider = new BlockFactory(
                DiffUtilFactory.InstanceHolder.INSTANCE,
                sharedFactory,
                25);
        bannersProvider = new ProviderFactory(
                DiffUtilFactory.InstanceHolder.INSTANCE,
                component.appInfoRepositoryProvider,
                sharedFactory,
                14);
        // These three take screenSizeHelperProvider itself rather than a value from its get(),
        // unlike the fields set in inject().
        cartProvider = new ServiceFactory(
                DiffUtilFactory.InstanceHolder.INSTANCE,
                component.screenSizeHelperProvider,
                26);
        // Same arguments and trailing number as productsProvider, but a different class, so the
        // two are not interchangeable.
        profileProvider = new BlockFactory(
                DiffUtilFactory.InstanceHolder.INSTANCE,
                component.screenSizeHelperProvider,
                24);
        productsProvider = new DomainProvider(
                DiffUtilFactory.InstanceHolder.INSTANCE,
                component.screenSizeHelperProvider,
                24);
        // The nested UiProviderFactory is a separate instance from topNotificationsProvider, built
        // with different arguments.
        this.ordersProvider = new CompositeProvider(
                DiffUtilFactory.InstanceHolder.INSTANCE,
                new UiProviderFactory(
                        TextFormatterFactory.InstanceHolder.INSTANCE,
                        sharedFactory,
                        component.valueFormatterProvider,
                        component.applicationContextHolder,
                        6),
                TextFormatterFactory.InstanceHolder.INSTANCE,
                RatingFactory.InstanceHolder.INSTANCE,
                6);
        this.topNotificationsProvider = new UiProviderFactory(
                DiffUtilFactory.InstanceHolder.INSTANCE,
                FormatterFactory.InstanceHolder.INSTANCE,
                new MappingProviderFactory(
                        component.applicationContextHolder,
                        19),
                TextFormatterFactory.InstanceHolder.INSTANCE,
                9);
        recommendedProvider = new RecommendationsFactory(
                DiffUtilFactory.InstanceHolder.INSTANCE,
                ContentFactory.InstanceHolder.INSTANCE,
                component.valueFormatterProvider,
                4);
    }

    @Override
    public void inject(DashboardFragment instance) {
        // Constructor-built providers are reused here; everything created with new in this method
        // is fresh per fragment.
        instance.viewModelFactory = component.viewModelFactoryProvider.get();
        instance.analyticsManager = component.analyticsManagerProvider.get();
        instance.bannersAdapter = new DashboardBannersAdapter();
        // Argument order must match the adapter constructor: balanceProvider and profileProvider
        // are both BlockFactory, so swapping them still compiles.
        instance.blockAdapter = new DashboardBlockAdapter(
                new DiffUtilItemCallbackFactory(),
                balanceProvider,
                bannersProvider,
                cartProvider,
                profileProvider,
                productsProvider,
                ordersProvider,
                topNotificationsProvider,
                recommendedProvider);
        // A second, separate get() call; it yields the same object as analyticsManager only if
        // that provider returns a shared instance.
        instance.swipeListHelper = new DashboardSwipeListHelper(component.analyticsManagerProvider.get());
        instance.screenSizeHelper = component.screenSizeHelperProvider.get();
    }
}
