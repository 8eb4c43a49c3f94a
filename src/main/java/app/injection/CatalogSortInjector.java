/*
 * Fills a CatalogSortFragment's injected fields. The view-model factory and analytics manager come
 * from component providers, while the sort list adapter is created new.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.catalog.presentation.sort.CatalogSortFragment;
import sort.SortAdapter;

public final class CatalogSortInjector implements AndroidInjector<CatalogSortFragment> {
    public final AppComponentImpl component;
    public CatalogSortInjector(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final void inject(CatalogSortFragment instance) {
        instance.viewModelFactory = component.viewModelFactoryProvider.get();
        instance.analyticsManager = component.analyticsManagerProvider.get();
        // A new SortAdapter is made on each inject call, so two fragments injected separately
        // never share one list adapter.
        instance.listAdapter = new SortAdapter();
    }
}
