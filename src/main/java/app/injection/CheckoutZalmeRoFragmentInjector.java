/*
 * Sets up the pickup map fragment. The view model factory and analytics manager come from the
 * component's providers, while the location permission helper and both formatters are built new on
 * each injection.
 */
package app.injection;

import app.format.DateFormatters;
import app.format.PriceFormatter;
import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.calculator.utils.LocationPermissionsCheckHelper;
import ru.cynetro.petrovich.cart.presentation.checkout.pickup.map.CheckoutZalmeRoFragment;

/**
 * The pickup map: the list's members, and the formatters of its chosen place's card.
 */
public final class CheckoutZalmeRoFragmentInjector implements AndroidInjector {

    public final AppComponentImpl appComponent;

    public CheckoutZalmeRoFragmentInjector(AppComponentImpl appComponentImpl) {
        this.appComponent = appComponentImpl;
    }

    @Override
    public final void inject(Object obj) {
        // The injector is raw, so inject takes any object, and anything other than
        // CheckoutZalmeRoFragment fails this cast with ClassCastException.
        CheckoutZalmeRoFragment fragment = (CheckoutZalmeRoFragment) obj;
        fragment.viewModelFactory = this.appComponent.viewModelFactoryProvider.get();
        fragment.analyticsManager = this.appComponent.analyticsManagerProvider.get();
        // The helper wraps the location source that the component provides at the moment of
        // injection.
        fragment.permissionsCheckHelper = new LocationPermissionsCheckHelper(this.appComponent.locationSourceProvider.get());
        fragment.dateFormatter = new DateFormatters();
        fragment.priceFormatter = new PriceFormatter();
    }
}
