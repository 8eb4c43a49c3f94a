/*
 * Injects only the view-model factory and analytics manager into an OrderPaymentBottomSheetDialog,
 * reading both from providers on the shared app component each time inject is called.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.orders.presentation.order.pay.OrderPaymentBottomSheetDialog;

public final class OrderPaymentInjector implements AndroidInjector<OrderPaymentBottomSheetDialog> {
    public final AppComponentImpl component;

    public OrderPaymentInjector(final AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final void inject(final OrderPaymentBottomSheetDialog instance) {
        instance.viewModelFactory = component.viewModelFactoryProvider.get();
        instance.analyticsManager = component.analyticsManagerProvider.get();
    }
}
