/*
 * Produces a CheckoutEditContactFragmentMembersInjector for a non-null fragment, reusing this
 * factory's component; a null fragment throws NullPointerException.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.cart.presentation.checkout.contact.auth.edit.CheckoutEditContactFragment;

public final class CheckoutEditContactFragmentSubcomponentFactory implements AndroidInjector.Factory<CheckoutEditContactFragment> {

    public final AppComponentImpl component;

    public CheckoutEditContactFragmentSubcomponentFactory(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public AndroidInjector<CheckoutEditContactFragment> create(CheckoutEditContactFragment arg) {
        arg.getClass();
        // The returned injector holds only the component, not the fragment.
        return new CheckoutEditContactFragmentMembersInjector(component);
    }
}
