/*
 * Hands out a new CartAbsentProductsChangeActionInjector for each create call, all sharing the one
 * app component given at construction. The argument is cast only as a type guard, and a wrong type
 * raises ClassCastException.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.cart.presentation.cart.absent.CartAbsentProductsChangeActionDialog;

public final class CartAbsentProductsChangeActionSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponentImpl component;

    public CartAbsentProductsChangeActionSubcomponentFactory(final AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(final Object instance) {
        // throws on a null instance
        ((CartAbsentProductsChangeActionDialog) instance).getClass();
        return new CartAbsentProductsChangeActionInjector(component);
    }
}
