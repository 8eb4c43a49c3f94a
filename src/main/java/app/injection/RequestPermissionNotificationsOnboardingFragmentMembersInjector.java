/*
 * Fills a RequestPermissionNotificationsOnboardingFragment with its view model factory, analytics
 * manager and permission helper. Each is taken from an AppComponentImpl provider when inject runs.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.onboarding.presentation.requestpermissionnotifications.RequestPermissionNotificationsOnboardingFragment;

public final class RequestPermissionNotificationsOnboardingFragmentMembersInjector implements AndroidInjector {

  public final AppComponentImpl component;

  public RequestPermissionNotificationsOnboardingFragmentMembersInjector(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public final void inject(Object fragment) {
    RequestPermissionNotificationsOnboardingFragment instance = (RequestPermissionNotificationsOnboardingFragment) fragment;
    instance.viewModelFactory = component.viewModelFactoryProvider.get();
    instance.analyticsManager = component.analyticsManagerProvider.get();
    // The permissionHelper field is filled from the component's promoProvider; changing that
    // provider changes what this fragment receives.
    instance.permissionHelper = component.promoProvider.get();
  }
}
