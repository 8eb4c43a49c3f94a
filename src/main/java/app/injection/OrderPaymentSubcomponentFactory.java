/*
 * Makes an OrderPaymentInjector for the stored app component on every create call. The
 * OrderPaymentBottomSheetDialog passed in is cast as a type check, which raises ClassCastException
 * for any other type.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.orders.presentation.order.pay.OrderPaymentBottomSheetDialog;

public final class OrderPaymentSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponentImpl component;

    public OrderPaymentSubcomponentFactory(final AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(final Object instance) {
        // throws on a null instance
        ((OrderPaymentBottomSheetDialog) instance).getClass();
        return new OrderPaymentInjector(component);
    }
}
