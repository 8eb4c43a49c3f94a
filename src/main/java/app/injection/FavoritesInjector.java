/*
 * Assigns a FavoritesFragment only the two common dependencies, the view-model factory and
 * analytics manager, each pulled from the app component's providers at inject time.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.fav.presentation.FavoritesFragment;

public final class FavoritesInjector implements AndroidInjector<FavoritesFragment> {
    public final AppComponentImpl component;

    public FavoritesInjector(final AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final void inject(final FavoritesFragment instance) {
        instance.viewModelFactory = component.viewModelFactoryProvider.get();
        instance.analyticsManager = component.analyticsManagerProvider.get();
    }
}
