/*
 * Second step of the chain that starts in the matching subcomponent factory provider. It checks
 * the fragment and hands back a new CartAnaloguesChangeProductQuantityDialogFragmentInjector.
 */
package app.injection;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import ru.cynetro.petrovich.cart.presentation.recommendedreplacements.CartAnaloguesChangeProductQuantityDialogFragment;

public final class CartAnaloguesChangeProductQuantityDialogFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponentImpl component;

    public CartAnaloguesChangeProductQuantityDialogFragmentInjectorFactory(AppComponentImpl component) {
        this.component = component;
    }

    @Override // dagger.android.AndroidInjector.Factory
    public final AndroidInjector create(Object instance) {
        // A null fragment throws NullPointerException and a mismatched type throws
        // ClassCastException. In both cases no injector is built.
        Preconditions.checkNotNull((CartAnaloguesChangeProductQuantityDialogFragment) instance);
        return new CartAnaloguesChangeProductQuantityDialogFragmentInjector(this.component);
    }
}
