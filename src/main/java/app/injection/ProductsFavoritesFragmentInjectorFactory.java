/*
 * Returns a ProductsFavoritesFragmentInjector bound to this factory's component, after the cast
 * and the getClass call throw for anything that is not a non-null ProductsFavoritesFragment. The
 * instance is otherwise unused.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.fav.presentation.content.products.ProductsFavoritesFragment;

public final class ProductsFavoritesFragmentInjectorFactory
        implements
        AndroidInjector.Factory {
    
    public final AppComponentImpl component;

    public ProductsFavoritesFragmentInjectorFactory(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        ((ProductsFavoritesFragment) instance).getClass();
        return new ProductsFavoritesFragmentInjector(component);
    }
}
