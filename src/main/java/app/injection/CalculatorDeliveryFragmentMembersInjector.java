/*
 * Fills the delivery calculator fragment's fields on each inject call. The view model factory and
 * analytics manager come from the component's providers, while the location helper and both
 * adapters are built new every time.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.diffutil.DiffUtilItemCallbackFactory;
import app.format.PriceFormatter;
import ru.cynetro.petrovich.calculator.presentation.delivery.CalculatorDeliveryFragment;
import ru.cynetro.petrovich.calculator.presentation.delivery.type.DeliveryTypeAdapter;
import ru.cynetro.petrovich.calculator.presentation.delivery.vehicle.VehicleAdapter;
import ru.cynetro.petrovich.calculator.utils.LocationPermissionsCheckHelper;

public final class CalculatorDeliveryFragmentMembersInjector implements AndroidInjector<CalculatorDeliveryFragment> {
  public final AppComponentImpl component;

  public CalculatorDeliveryFragmentMembersInjector(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public final void inject(CalculatorDeliveryFragment instance) {
    instance.viewModelFactory = component.viewModelFactoryProvider.get();
    instance.analyticsManager = component.analyticsManagerProvider.get();
    // The helper wraps whatever locationSourceProvider returns at this call, so the location
    // source is read once per inject.
    instance.permissionsCheckHelper = new LocationPermissionsCheckHelper(component.locationSourceProvider.get());
    // Each adapter gets its own DiffUtilItemCallbackFactory, so the vehicle list and the delivery
    // type list share no callback factory.
    instance.vehicleAdapter = new VehicleAdapter(new DiffUtilItemCallbackFactory());
    instance.deliveryTypeAdapter = new DeliveryTypeAdapter(new DiffUtilItemCallbackFactory(), new PriceFormatter());
  }
}
