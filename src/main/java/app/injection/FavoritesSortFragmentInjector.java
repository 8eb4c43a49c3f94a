/*
 * Fills a FavoritesSortFragment with the provided view model factory and analytics manager, plus a
 * SortAdapter created on each inject call.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.fav.presentation.FavoritesSortFragment;
import sort.SortAdapter;

public final class FavoritesSortFragmentInjector implements AndroidInjector {
    public final AppComponentImpl component;

    public FavoritesSortFragmentInjector(AppComponentImpl component) {
        this.component = component;
    }

    @Override // dagger.android.AndroidInjector
    public final void inject(Object instance) {
        FavoritesSortFragment fragment = (FavoritesSortFragment) instance;
        fragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
        fragment.analyticsManager = this.component.analyticsManagerProvider.get();
        // The list adapter is constructed here, so each injected fragment owns a separate
        // SortAdapter.
        fragment.listAdapter = new SortAdapter();
    }
}
