/*
 * Wires an EvvaRixFragment's view-model factory, analytics manager, filters adapter and decimal
 * formatter. The adapter is assembled from a new DiffUtilItemCallbackFactory, a FilterFormatter
 * over the component's app context, the FilterValueRounding singleton and the app-info repository
 * from its provider.
 */
package app.injection;

import app.catalog.product.FilterFormatter;
import app.catalog.product.FilterValueRounding;
import dagger.android.AndroidInjector;
import app.diffutil.DiffUtilItemCallbackFactory;
import ru.cynetro.petrovich.catalogcore.presentation.filter.adapter.FiltersAdapter;
import ru.cynetro.petrovich.promos.presentation.filter.EvvaRixFragment;

/**
 * Sets the dependencies of a EvvaRixFragment, mixing provider-supplied values with objects
 * built per call.
 */
public final class EvvaRixInjector implements AndroidInjector<EvvaRixFragment> {
    public final AppComponentImpl component;

    public EvvaRixInjector(final AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final void inject(final EvvaRixFragment instance) {
        instance.viewModelFactory = component.viewModelFactoryProvider.get();
        instance.analyticsManager = component.analyticsManagerProvider.get();
        // FilterValueRounding.INSTANCE is one static object, so every adapter built here shares
        // it. The other arguments are either new for each call or come from providers.
        instance.filtersAdapter =
                new FiltersAdapter(
                        new DiffUtilItemCallbackFactory(),
                        new FilterFormatter(component.getAppContext()),
                        FilterValueRounding.INSTANCE,
                        component.appInfoRepositoryProvider.get()
                );
        instance.decimalFormatter = component.decimalFormatterProvider.get();
    }
}
