/*
 * Injects a DeliveryVariantsRfFragment with the component's view model factory and analytics
 * manager, plus a new DeliveryVariantsRfAdapter on each call.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.date.DateLabelFormatter;
import app.format.DateFormatters;
import app.format.PriceFormatter;
import ru.cynetro.petrovich.cart.presentation.checkout.delivery.deliveryvariantsrf.DeliveryVariantsRfFragment;
import ru.cynetro.petrovich.cart.presentation.checkout.delivery.deliveryvariantsrf.content.DeliveryVariantsRfAdapter;

public final class DeliveryVariantsRfFragmentInjector implements AndroidInjector {

    public final AppComponentImpl appComponent;

    public DeliveryVariantsRfFragmentInjector(AppComponentImpl appComponentImpl) {
        this.appComponent = appComponentImpl;
    }

    @Override
    public final void inject(Object obj) {
        // Throws ClassCastException when given an object of another type.
        DeliveryVariantsRfFragment deliveryVariantsRfFragment = (DeliveryVariantsRfFragment) obj;
        deliveryVariantsRfFragment.viewModelFactory = this.appComponent.viewModelFactoryProvider.get();
        deliveryVariantsRfFragment.analyticsManager = this.appComponent.analyticsManagerProvider.get();
        // The adapter gets a DateLabelFormatter built over the component's resource provider and
        // its own PriceFormatter; nothing here is shared with other fragments' adapters.
        deliveryVariantsRfFragment.deliveryVariantsRfAdapter = new DeliveryVariantsRfAdapter(new DateLabelFormatter(new DateFormatters(), AppComponentImpl.getResourceProvider(this.appComponent)), new PriceFormatter());
    }
}
