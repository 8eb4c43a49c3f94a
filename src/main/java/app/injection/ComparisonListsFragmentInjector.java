/*
 * Gives a ComparisonListsFragment its view-model factory and analytics manager from the app
 * component's providers, and a comparison list adapter assembled on the spot.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.diffutil.DiffUtilItemCallbackFactory;
import ru.cynetro.petrovich.compare.presentation.categories.ComparisonListAdapter;
import ru.cynetro.petrovich.compare.presentation.categories.ComparisonListsFragment;

public final class ComparisonListsFragmentInjector implements AndroidInjector<ComparisonListsFragment> {
    public final AppComponentImpl component;

    public ComparisonListsFragmentInjector(final AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final void inject(final ComparisonListsFragment instance) {
        instance.viewModelFactory = component.viewModelFactoryProvider.get();
        instance.analyticsManager = component.analyticsManagerProvider.get();
        // The adapter and its DiffUtilItemCallbackFactory are fresh for every inject, so each
        // fragment owns its own list adapter.
        instance.comparisonListAdapter = new ComparisonListAdapter(new DiffUtilItemCallbackFactory());
    }
}
