/*
 * Returns a new OrderQrCodeInjector tied to the app component on each create call. The
 * OrderQrCodeBottomSheetDialog argument is cast only to verify its type and is not retained.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.orders.presentation.order.qrcode.OrderQrCodeBottomSheetDialog;

public final class OrderQrCodeSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponentImpl component;

    public OrderQrCodeSubcomponentFactory(final AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(final Object instance) {
        // throws on a null instance
        ((OrderQrCodeBottomSheetDialog) instance).getClass();
        return new OrderQrCodeInjector(component);
    }
}
