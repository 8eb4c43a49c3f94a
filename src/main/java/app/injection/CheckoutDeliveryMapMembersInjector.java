/*
 * Sets a CheckoutDeliveryMapFragment's view model factory and analytics manager from component
 * providers and gives it a location permission helper.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.calculator.utils.LocationPermissionsCheckHelper;
import ru.cynetro.petrovich.cart.presentation.checkout.delivery.address.CheckoutDeliveryMapFragment;

public final class CheckoutDeliveryMapMembersInjector implements AndroidInjector<CheckoutDeliveryMapFragment> {
  public final AppComponentImpl component;

  public CheckoutDeliveryMapMembersInjector(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public void inject(CheckoutDeliveryMapFragment instance) {
    instance.viewModelFactory = component.viewModelFactoryProvider.get();
    instance.analyticsManager = component.analyticsManagerProvider.get();
    // A new LocationPermissionsCheckHelper is built on each inject, wrapping whatever the
    // component's locationSourceProvider returns at that moment.
    instance.permissionsCheckHelper = new LocationPermissionsCheckHelper(component.locationSourceProvider.get());
  }
}
