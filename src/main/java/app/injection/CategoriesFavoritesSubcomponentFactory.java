/*
 * Maps a CategoriesFavoritesFragment to a CategoriesFavoritesFragmentMembersInjector created over
 * the shared component, after rejecting a null fragment.
 */
package app.injection;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import ru.cynetro.petrovich.fav.presentation.content.categories.CategoriesFavoritesFragment;

public final class CategoriesFavoritesSubcomponentFactory implements AndroidInjector.Factory<CategoriesFavoritesFragment> {
    public final AppComponentImpl component;
    public CategoriesFavoritesSubcomponentFactory(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector<CategoriesFavoritesFragment> create(CategoriesFavoritesFragment instance) {
        // The argument is only validated here. The returned injector receives the fragment later,
        // through inject.
        Preconditions.checkNotNull(instance);
        return new CategoriesFavoritesFragmentMembersInjector(component);
    }
}
