/*
 * Injects a CheckoutContactDetailsFragment. The view model factory and analytics manager come from
 * providers, and a phone formatter is constructed for this fragment.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.cart.presentation.checkout.contact.auth.details.CheckoutContactDetailsFragment;
import app.format.PhoneFormatter;
import app.format.PhoneParser;

public final class CheckoutContactDetailsFragmentInjector implements AndroidInjector {
    public final AppComponentImpl component;

    public CheckoutContactDetailsFragmentInjector(AppComponentImpl component) {
        this.component = component;
    }

    @Override // dagger.android.AndroidInjector
    public final void inject(Object instance) {
        CheckoutContactDetailsFragment fragment = (CheckoutContactDetailsFragment) instance;
        fragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
        fragment.analyticsManager = this.component.analyticsManagerProvider.get();
        // The phone formatter and its parser are created here rather than taken from the
        // component, so each injected fragment gets its own pair.
        fragment.phoneFormatter = new PhoneFormatter(new PhoneParser());
    }
}
