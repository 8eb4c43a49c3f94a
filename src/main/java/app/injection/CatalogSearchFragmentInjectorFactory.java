/*
 * Validates that the argument is a non-null CatalogSearchFragment, since the cast fails on a wrong
 * type and getClass fails on null. It then returns a new CatalogSearchFragmentInjector bound to
 * the same component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.catalog.presentation.search.CatalogSearchFragment;

public final class CatalogSearchFragmentInjectorFactory implements AndroidInjector.Factory {
    
    public final AppComponentImpl component;

    public CatalogSearchFragmentInjectorFactory(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        ((CatalogSearchFragment) instance).getClass();
        return new CatalogSearchFragmentInjector(component);
    }
}
