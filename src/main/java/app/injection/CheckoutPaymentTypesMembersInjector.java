/*
 * Injects the payment-types checkout fragment with the component's view-model factory and
 * analytics manager, plus a new PaymentTypeAdapter.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.cart.presentation.checkout.payment.CheckoutPaymentTypesFragment;
import ru.cynetro.petrovich.cart.presentation.checkout.payment.content.PaymentTypeAdapter;

public final class CheckoutPaymentTypesMembersInjector implements AndroidInjector {
    public final AppComponentImpl component;

    public CheckoutPaymentTypesMembersInjector(AppComponentImpl appComponent) {
        component = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        CheckoutPaymentTypesFragment mRFragment = (CheckoutPaymentTypesFragment) obj;
        mRFragment.viewModelFactory = component.viewModelFactoryProvider.get();
        mRFragment.analyticsManager = component.analyticsManagerProvider.get();
        // The adapter takes no arguments and is created per call, so every injected fragment holds
        // a separate one.
        mRFragment.paymentTypeAdapter = new PaymentTypeAdapter();
    }
}
