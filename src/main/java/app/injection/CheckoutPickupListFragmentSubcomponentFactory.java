/*
 * Creates a CheckoutPickupListFragmentInjector for each fragment passed to create, all tied to the
 * same app component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import ru.cynetro.petrovich.cart.presentation.checkout.pickup.list.CheckoutPickupListFragment;

public final class CheckoutPickupListFragmentSubcomponentFactory implements AndroidInjector.Factory {

    public final AppComponentImpl appComponent;

    public CheckoutPickupListFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponent = appComponentImpl;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        // The cast and requireNonNull reject wrong types and null; the fragment is not kept.
        Objects.requireNonNull((CheckoutPickupListFragment) obj);
        return new CheckoutPickupListFragmentInjector(this.appComponent);
    }
}
