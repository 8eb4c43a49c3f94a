/*
 * Prepares the subdivision list screen: shared dependencies come from the component's providers,
 * and a location permission helper plus two list adapters are built on each inject call.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.diffutil.DiffUtilItemCallbackFactory;
import app.format.PhoneFormatter;
import app.format.PhoneParser;
import permissionrequest.PermissionRequester;
import ru.cynetro.petrovich.commoncore.utils.permissions.LocationPermissionsHelper;
import ru.cynetro.petrovich.service.presentation.services.subdivisions.list.SubdivisionListFragment;
import ru.cynetro.petrovich.service.presentation.services.subdivisions.list.SubdivisionsListAdapter;
import ru.cynetro.petrovich.service.presentation.services.subdivisions.list.SupportPhoneAdapter;

public final class SubdivisionListFragmentMembersInjector implements AndroidInjector<SubdivisionListFragment> {

    public final AppComponentImpl component;

    public SubdivisionListFragmentMembersInjector(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public void inject(SubdivisionListFragment instance) {
        instance.viewModelFactory = component.viewModelFactoryProvider.get();
        instance.analyticsManager = component.analyticsManagerProvider.get();
        // Combines the component's location source with a new PermissionRequester; the location
        // source is the only extra provider this injector reads.
        instance.locationPermissionHelper = new LocationPermissionsHelper(
                component.locationSourceProvider.get(), new PermissionRequester());
        // SupportPhoneAdapter gets its own PhoneFormatter, which wraps a new PhoneParser.
        instance.supportPhoneAdapter = new SupportPhoneAdapter(new PhoneFormatter(new PhoneParser()));
        // The subdivisions adapter gets its own DiffUtilItemCallbackFactory, which is not shared
        // with the other objects built here.
        instance.subdivisionsAdapter = new SubdivisionsListAdapter(new DiffUtilItemCallbackFactory());
    }
}
