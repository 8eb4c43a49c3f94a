/*
 * Produces a DeliveryInfoBottomSheetMembersInjector for the delivery-info bottom sheet once the
 * given object passes the type and null check. The injector shares only the app component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.calculator.presentation.delivery.info.DeliveryInfoBottomSheetDialogFragment;

public final class DeliveryInfoBottomSheetSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponentImpl component;

    public DeliveryInfoBottomSheetSubcomponentFactory(AppComponentImpl appComponent) {
        component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        // fails fast on a null instance
        ((DeliveryInfoBottomSheetDialogFragment) obj).getClass();
        return new DeliveryInfoBottomSheetMembersInjector(component);
    }
}
