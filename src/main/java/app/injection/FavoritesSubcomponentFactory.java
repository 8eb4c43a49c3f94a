/*
 * Creates a FavoritesInjector that uses the stored app component, one per create call. The
 * FavoritesFragment argument is cast to confirm its type and is otherwise unused.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.fav.presentation.FavoritesFragment;

public final class FavoritesSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponentImpl component;

    public FavoritesSubcomponentFactory(final AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(final Object instance) {
        // throws on a null instance
        ((FavoritesFragment) instance).getClass();
        return new FavoritesInjector(component);
    }
}
