/*
 * Returns a new FavChangeQuantityInjector on every create call, sharing the app component kept
 * since construction. The FavChangeProductQuantityDialogFragment argument is cast purely as a type
 * check and then ignored.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.fav.presentation.quantity.FavChangeProductQuantityDialogFragment;

public final class FavChangeQuantitySubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponentImpl component;

    public FavChangeQuantitySubcomponentFactory(final AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(final Object instance) {
        // throws on a null instance
        ((FavChangeProductQuantityDialogFragment) instance).getClass();
        return new FavChangeQuantityInjector(component);
    }
}
