/*
 * Validates a FavoritesSortFragment and hands back a FavoritesSortFragmentInjector sharing this
 * component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import ru.cynetro.petrovich.fav.presentation.FavoritesSortFragment;

public final class FavoritesSortFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponentImpl component;

    public FavoritesSortFragmentInjectorFactory(AppComponentImpl component) {
        this.component = component;
    }

    @Override // dagger.android.AndroidInjector.Factory
    public final AndroidInjector create(Object instance) {
        // A null or mistyped instance throws before an injector is built. The fragment is not
        // stored.
        Preconditions.checkNotNull((FavoritesSortFragment) instance);
        return new FavoritesSortFragmentInjector(this.component);
    }
}
