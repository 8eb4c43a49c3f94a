/*
 * Injects a SecondOnboardingFragment with the component's view-model factory and analytics
 * manager, and with a location permission helper assembled here.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.commoncore.utils.permissions.LocationPermissionsHelper;
import ru.cynetro.petrovich.onboarding.presentation.onboarding.onboardingpages.second.SecondOnboardingFragment;
import permissionrequest.PermissionRequester;

public final class SecondOnboardingInjector implements AndroidInjector<SecondOnboardingFragment> {
    public final AppComponentImpl component;
    public SecondOnboardingInjector(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final void inject(SecondOnboardingFragment instance) {
        // Both values come from component providers, so whether fragments share them depends on
        // the component's bindings.
        instance.viewModelFactory = component.viewModelFactoryProvider.get();
        instance.analyticsManager = component.analyticsManagerProvider.get();
        // The helper takes the location source plus a new PermissionRequester, so every
        // fragment instance gets its own requester.
        instance.locationPermissionHelper = new LocationPermissionsHelper(component.locationSourceProvider.get(), new PermissionRequester());
    }
}
