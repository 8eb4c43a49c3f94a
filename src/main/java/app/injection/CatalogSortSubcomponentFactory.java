/*
 * Hands out a CatalogSortInjector for a given CatalogSortFragment after a null check. The injector
 * is bound to the component, not to the fragment passed in.
 */
package app.injection;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import ru.cynetro.petrovich.catalog.presentation.sort.CatalogSortFragment;

public final class CatalogSortSubcomponentFactory implements AndroidInjector.Factory<CatalogSortFragment> {
    public final AppComponentImpl component;
    public CatalogSortSubcomponentFactory(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector<CatalogSortFragment> create(CatalogSortFragment instance) {
        // Fails fast with NullPointerException when the fragment is null.
        Preconditions.checkNotNull(instance);
        return new CatalogSortInjector(component);
    }
}
