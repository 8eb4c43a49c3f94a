/*
 * Fills the pickup list fragment. The factory and analytics manager come from the component's
 * providers, while the list adapter and location permission helper are built new on each
 * injection. The generic injector type lets inject take the fragment without a cast.
 */
package app.injection;

import app.diffutil.DiffUtilItemCallbackFactory;
import app.format.DateFormatters;
import dagger.android.AndroidInjector;
import permissionrequest.PermissionRequester;
import ru.cynetro.petrovich.catalog.presentation.product.pickup.list.ProductPickupListAdapter;
import ru.cynetro.petrovich.catalog.presentation.product.pickup.list.ProductPickupListFragment;
import ru.cynetro.petrovich.commoncore.utils.permissions.LocationPermissionsHelper;

/**
 * Injects the product's pickup places list from the component's providers.
 */
public final class ProductPickupListFragmentInjector implements AndroidInjector<ProductPickupListFragment> {
  public final AppComponentImpl component;

  public ProductPickupListFragmentInjector(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public void inject(ProductPickupListFragment instance) {
    instance.viewModelFactory = component.viewModelFactoryProvider.get();
    instance.analyticsManager = component.analyticsManagerProvider.get();
    // The adapter gets its own date formatter and diff callback factory rather than shared ones.
    instance.listAdapter = new ProductPickupListAdapter(new DateFormatters(), new DiffUtilItemCallbackFactory());
    // Only the location source comes from the component; the permission requester is created here
    // for this fragment alone.
    instance.locationPermissionHelper =
        new LocationPermissionsHelper(component.locationSourceProvider.get(), new PermissionRequester());
  }
}
