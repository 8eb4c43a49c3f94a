/*
 * Returns a new CatalogFragmentInjector over this factory's component. Before that, the cast
 * rejects a wrong type and the getClass call rejects null; the instance itself is not kept.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.catalog.presentation.catalog.CatalogFragment;

public final class CatalogFragmentInjectorFactory implements AndroidInjector.Factory {
    
    public final AppComponentImpl component;

    public CatalogFragmentInjectorFactory(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        ((CatalogFragment) instance).getClass();
        return new CatalogFragmentInjector(component);
    }
}
