/*
 * Hands out a new CartDiscountInfoDialogMembersInjector for each dialog passed to create, tied to
 * the same component this factory holds.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.cart.presentation.cart.discount.CartDiscountInfoDialog;

public final class CartDiscountInfoDialogSubcomponentFactory
        implements AndroidInjector.Factory<CartDiscountInfoDialog> {

    public final AppComponentImpl component;

    public CartDiscountInfoDialogSubcomponentFactory(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public AndroidInjector<CartDiscountInfoDialog> create(CartDiscountInfoDialog arg) {
        // Fails fast on a null dialog; the value is not used further.
        arg.getClass();
        return new CartDiscountInfoDialogMembersInjector(component);
    }
}
