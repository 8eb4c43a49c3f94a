/*
 * Gives an OrderQrCodeBottomSheetDialog its view-model factory and analytics manager, both fetched
 * from app component providers when inject runs; the dialog receives nothing else from here.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.orders.presentation.order.qrcode.OrderQrCodeBottomSheetDialog;

public final class OrderQrCodeInjector implements AndroidInjector<OrderQrCodeBottomSheetDialog> {
    public final AppComponentImpl component;

    public OrderQrCodeInjector(final AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final void inject(final OrderQrCodeBottomSheetDialog instance) {
        instance.viewModelFactory = component.viewModelFactoryProvider.get();
        instance.analyticsManager = component.analyticsManagerProvider.get();
    }
}
