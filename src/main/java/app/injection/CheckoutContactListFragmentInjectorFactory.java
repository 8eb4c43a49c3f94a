/*
 * Validates a CheckoutContactListFragment and creates the injector that will fill it, sharing this
 * factory's component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import ru.cynetro.petrovich.cart.presentation.checkout.contact.auth.list.CheckoutContactListFragment;

public final class CheckoutContactListFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponentImpl component;

    public CheckoutContactListFragmentInjectorFactory(AppComponentImpl component) {
        this.component = component;
    }

    @Override // dagger.android.AndroidInjector.Factory
    public final AndroidInjector create(Object instance) {
        // checkNotNull throws NullPointerException on null, and the cast rejects other types
        // before an injector is made.
        Preconditions.checkNotNull((CheckoutContactListFragment) instance);
        return new CheckoutContactListFragmentInjector(this.component);
    }
}
