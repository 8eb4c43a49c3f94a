/*
 * Supplies a CheckoutEditContactFragment with only two dependencies, the view-model factory and
 * analytics manager, both read from the component's providers.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.cart.presentation.checkout.contact.auth.edit.CheckoutEditContactFragment;

public final class CheckoutEditContactFragmentMembersInjector
        implements AndroidInjector<CheckoutEditContactFragment> {

    public final AppComponentImpl component;

    public CheckoutEditContactFragmentMembersInjector(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public void inject(CheckoutEditContactFragment instance) {
        // Provider get is called on each injection, not once at construction.
        instance.viewModelFactory = component.viewModelFactoryProvider.get();
        instance.analyticsManager = component.analyticsManagerProvider.get();
    }
}
