/*
 * Sets only the view model factory and analytics manager of a DeliveryMethodChooseDialog, both
 * taken from the app component's providers on every inject call.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.cart.presentation.checkout.delivery.choose.DeliveryMethodChooseDialog;

public final class DeliveryMethodChooseDialogInjector implements AndroidInjector {

    public final AppComponentImpl appComponent;

    public DeliveryMethodChooseDialogInjector(AppComponentImpl appComponentImpl) {
        this.appComponent = appComponentImpl;
    }

    @Override
    public final void inject(Object obj) {
        // Any other object type throws ClassCastException; null fails at the next line's field
        // write.
        DeliveryMethodChooseDialog deliveryMethodChooseDialog = (DeliveryMethodChooseDialog) obj;
        deliveryMethodChooseDialog.viewModelFactory = this.appComponent.viewModelFactoryProvider.get();
        deliveryMethodChooseDialog.analyticsManager = this.appComponent.analyticsManagerProvider.get();
    }
}
