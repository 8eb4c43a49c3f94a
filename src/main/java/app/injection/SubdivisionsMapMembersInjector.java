/*
 * Injects the subdivisions map fragment with a view-model factory and an analytics manager from
 * the app component. It also builds a location-permission helper on each call.
 */
package app.injection;

import dagger.android.AndroidInjector;
import permissionrequest.PermissionRequester;
import ru.cynetro.petrovich.commoncore.utils.permissions.LocationPermissionsHelper;
import ru.cynetro.petrovich.service.presentation.services.subdivisions.map.SubdivisionsMapFragment;

public final class SubdivisionsMapMembersInjector implements AndroidInjector {
    public final AppComponentImpl component;

    public SubdivisionsMapMembersInjector(AppComponentImpl appComponent) {
        component = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        SubdivisionsMapFragment mRFragment = (SubdivisionsMapFragment) obj;
        mRFragment.viewModelFactory = component.viewModelFactoryProvider.get();
        mRFragment.analyticsManager = component.analyticsManagerProvider.get();
        // The helper combines the component's location source with a new PermissionRequester, so
        // each fragment gets its own requester.
        mRFragment.locationPermissionHelper = new LocationPermissionsHelper(
                component.locationSourceProvider.get(),
                new PermissionRequester()
        );
    }
}
