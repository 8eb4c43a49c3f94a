/*
 * Produces a CartAbsentProductsDialogInjector per create call, wired to the app component passed
 * in the constructor. The dialog argument is only checked by cast and is not stored, and another
 * type raises ClassCastException.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.cart.presentation.cart.absent.CartAbsentProductsDialog;

public final class CartAbsentProductsSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponentImpl component;

    public CartAbsentProductsSubcomponentFactory(final AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(final Object instance) {
        // throws on a null instance
        ((CartAbsentProductsDialog) instance).getClass();
        return new CartAbsentProductsDialogInjector(component);
    }
}
