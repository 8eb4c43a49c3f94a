/*
 * Maps a CartFragment to a new CartMembersInjector over the stored component, after a null check
 * on the fragment.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.cart.presentation.cart.CartFragment;

public final class CartFragmentSubcomponentFactory implements AndroidInjector.Factory<CartFragment> {

    public final AppComponentImpl component;

    public CartFragmentSubcomponentFactory(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public AndroidInjector<CartFragment> create(CartFragment arg) {
        // getClass serves only as the null check.
        arg.getClass();
        return new CartMembersInjector(component);
    }
}
