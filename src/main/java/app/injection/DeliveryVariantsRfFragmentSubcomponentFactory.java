/*
 * Produces DeliveryVariantsRfFragmentInjector objects bound to the app component stored at
 * construction.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import ru.cynetro.petrovich.cart.presentation.checkout.delivery.deliveryvariantsrf.DeliveryVariantsRfFragment;

public final class DeliveryVariantsRfFragmentSubcomponentFactory implements AndroidInjector.Factory {

    public final AppComponentImpl appComponent;

    public DeliveryVariantsRfFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponent = appComponentImpl;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        // Rejects null and wrong types before making a new injector; the fragment itself is not
        // kept.
        Objects.requireNonNull((DeliveryVariantsRfFragment) obj);
        return new DeliveryVariantsRfFragmentInjector(this.appComponent);
    }
}
