/*
 * Gives an EvvaRixNestedFragment its view-model factory and analytics manager from component
 * providers, plus a filter values adapter and a title helper built here from the app context.
 */
package app.injection;

import app.catalog.product.FilterFormatter;
import dagger.android.AndroidInjector;
import app.diffutil.DiffUtilItemCallbackFactory;
import ru.cynetro.petrovich.catalogcore.presentation.filter.nested.FilterValuesAdapter;
import ru.cynetro.petrovich.promos.presentation.filter.nested.EvvaRixNestedFragment;

/**
 * Sets the dependencies of a EvvaRixNestedFragment from the component.
 */
public final class EvvaRixNestedInjector implements AndroidInjector<EvvaRixNestedFragment> {
    public final AppComponentImpl component;

    public EvvaRixNestedInjector(final AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final void inject(final EvvaRixNestedFragment instance) {
        instance.viewModelFactory = component.viewModelFactoryProvider.get();
        instance.analyticsManager = component.analyticsManagerProvider.get();
        instance.filterValuesAdapter =
                new FilterValuesAdapter(new DiffUtilItemCallbackFactory(), new FilterFormatter(component.getAppContext()));
        // This is a second FilterFormatter, distinct from the one handed to the adapter above, and
        // each calls component.getAppContext() on its own.
        instance.filterTitleHelper = new FilterFormatter(component.getAppContext());
    }
}
