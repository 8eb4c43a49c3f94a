/*
 * Creates the members injector for the pickup-cart change-quantity dialog after checking that the
 * given object is that dialog. Only the app component is carried into the injector; the dialog
 * itself is not kept.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.cart.presentation.checkout.pickup.cart.changequantity.CheckoutPickupCartChangeProductQuantityDialogFragment;

public final class CheckoutPickupQuantityDialogSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponentImpl component;

    public CheckoutPickupQuantityDialogSubcomponentFactory(AppComponentImpl appComponent) {
        component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        // fails fast on a null instance
        ((CheckoutPickupCartChangeProductQuantityDialogFragment) obj).getClass();
        return new CheckoutPickupCartChangeProductQuantityDialogMembersInjector(component);
    }
}
