/*
 * Reached through CheckoutPaymentTypesFactoryProvider. It validates the fragment passed in and
 * returns a CheckoutPaymentTypesMembersInjector over the same component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.cart.presentation.checkout.payment.CheckoutPaymentTypesFragment;

public final class CheckoutPaymentTypesSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponentImpl component;

    public CheckoutPaymentTypesSubcomponentFactory(AppComponentImpl appComponent) {
        component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        // fails fast on a null instance
        ((CheckoutPaymentTypesFragment) obj).getClass();
        return new CheckoutPaymentTypesMembersInjector(component);
    }
}
