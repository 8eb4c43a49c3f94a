/*
 * Injects the delivery options fragment with the component's view-model factory and analytics
 * manager, plus a phone formatter assembled here.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.format.PhoneFormatter;
import app.format.PhoneParser;
import ru.cynetro.petrovich.cart.presentation.checkout.delivery.options.CheckoutDeliveryOptionsFragment;

public final class CheckoutDeliveryOptionsFragmentMembersInjector
        implements AndroidInjector<CheckoutDeliveryOptionsFragment> {

    public final AppComponentImpl component;

    public CheckoutDeliveryOptionsFragmentMembersInjector(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public void inject(CheckoutDeliveryOptionsFragment instance) {
        instance.viewModelFactory = component.viewModelFactoryProvider.get();
        instance.analyticsManager = component.analyticsManagerProvider.get();
        // A fresh PhoneParser is wrapped in a fresh PhoneFormatter for each fragment; neither
        // comes from the component.
        instance.phoneFormatter = new PhoneFormatter(new PhoneParser());
    }
}
