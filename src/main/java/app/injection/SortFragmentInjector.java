/*
 * Sets a SortFragment's provided view model factory and analytics manager and gives it a
 * SortAdapter built on each inject call.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.catalogcore.presentation.sort.SortFragment;
import sort.SortAdapter;

public final class SortFragmentInjector implements AndroidInjector {
    public final AppComponentImpl component;

    public SortFragmentInjector(AppComponentImpl component) {
        this.component = component;
    }

    @Override // dagger.android.AndroidInjector
    public final void inject(Object instance) {
        SortFragment fragment = (SortFragment) instance;
        fragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
        fragment.analyticsManager = this.component.analyticsManagerProvider.get();
        // The adapter is constructed here, so each injected SortFragment holds its own SortAdapter
        // instance.
        fragment.listAdapter = new SortAdapter();
    }
}
