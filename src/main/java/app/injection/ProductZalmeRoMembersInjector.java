/*
 * Fills a ProductZalmeRoFragment with the component's view-model factory and analytics manager, a
 * location permissions helper and a date formatter.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.format.DateFormatters;
import permissionrequest.PermissionRequester;
import ru.cynetro.petrovich.catalog.presentation.product.pickup.map.ProductZalmeRoFragment;
import ru.cynetro.petrovich.commoncore.utils.permissions.LocationPermissionsHelper;

public final class ProductZalmeRoMembersInjector implements AndroidInjector {
  public final AppComponentImpl component;

  public ProductZalmeRoMembersInjector(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    ProductZalmeRoFragment injectInstance = (ProductZalmeRoFragment) instance;
    injectInstance.viewModelFactory = component.viewModelFactoryProvider.get();
    injectInstance.analyticsManager = component.analyticsManagerProvider.get();
    // The helper combines the component's location source with a new PermissionRequester. Only the
    // location source comes from the component.
    injectInstance.locationPermissionHelper = new LocationPermissionsHelper(component.locationSourceProvider.get(), new PermissionRequester());
    injectInstance.dateFormatter = new DateFormatters();
  }
}
