/*
 * Returns a CheckoutContactDetailsFragmentInjector bound to the component once the given fragment
 * passes the null and type checks.
 */
package app.injection;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import ru.cynetro.petrovich.cart.presentation.checkout.contact.auth.details.CheckoutContactDetailsFragment;

public final class CheckoutContactDetailsFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponentImpl component;

    public CheckoutContactDetailsFragmentInjectorFactory(AppComponentImpl component) {
        this.component = component;
    }

    @Override // dagger.android.AndroidInjector.Factory
    public final AndroidInjector create(Object instance) {
        // A null fragment throws NullPointerException and a wrong type throws ClassCastException.
        // The fragment is not kept after the check.
        Preconditions.checkNotNull((CheckoutContactDetailsFragment) instance);
        return new CheckoutContactDetailsFragmentInjector(this.component);
    }
}
