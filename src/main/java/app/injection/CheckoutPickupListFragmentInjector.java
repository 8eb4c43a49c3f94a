/*
 * Injects a CheckoutPickupListFragment with the component's view model factory and analytics
 * manager, plus a location permissions helper.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.calculator.utils.LocationPermissionsCheckHelper;
import ru.cynetro.petrovich.cart.presentation.checkout.pickup.list.CheckoutPickupListFragment;

public final class CheckoutPickupListFragmentInjector implements AndroidInjector {

    public final AppComponentImpl appComponent;

    public CheckoutPickupListFragmentInjector(AppComponentImpl appComponentImpl) {
        this.appComponent = appComponentImpl;
    }

    @Override
    public final void inject(Object obj) {
        // A non-matching object throws ClassCastException here.
        CheckoutPickupListFragment checkoutPickupListFragment = (CheckoutPickupListFragment) obj;
        checkoutPickupListFragment.viewModelFactory = this.appComponent.viewModelFactoryProvider.get();
        checkoutPickupListFragment.analyticsManager = this.appComponent.analyticsManagerProvider.get();
        // The helper is new on each inject call and wraps whatever location source the component's
        // provider returns at that moment.
        checkoutPickupListFragment.permissionsCheckHelper = new LocationPermissionsCheckHelper(this.appComponent.locationSourceProvider.get());
    }
}
