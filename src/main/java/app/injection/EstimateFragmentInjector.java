/*
 * Fills an EstimateFragment with two provider values from the component and three objects made on
 * the spot: a date formatter, a price formatter and a storage permissions helper.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.commoncore.utils.permissions.StoragePermissionsCheckHelper;
import ru.cynetro.petrovich.profile.presentation.estimate.EstimateFragment;
import app.format.DateFormatters;
import app.format.PriceFormatter;
import permissionrequest.PermissionRequester;

public final class EstimateFragmentInjector implements AndroidInjector {
    
    public final AppComponentImpl component;

    public EstimateFragmentInjector(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final void inject(Object instance) {
        // A null instance passes this cast and throws on the first assignment below.
        final EstimateFragment target = (EstimateFragment) instance;
        
        target.viewModelFactory = component.viewModelFactoryProvider.get();
        
        target.analyticsManager = component.analyticsManagerProvider.get();
        target.dateFormatter = new DateFormatters();
        
        target.priceFormatter = new PriceFormatter();
        
        // The permissions helper receives its own new PermissionRequester, so each injected
        // fragment gets a separate requester.
        target.storagePermissionCheckHelper = new StoragePermissionsCheckHelper(new PermissionRequester());
    }
}
