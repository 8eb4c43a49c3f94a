/*
 * Creates a RequestPermissionNotificationsOnboardingFragmentMembersInjector bound to this
 * factory's AppComponentImpl. The fragment passed to create is checked for type and null but is
 * not kept; it is filled later through the returned injector.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import ru.cynetro.petrovich.onboarding.presentation.requestpermissionnotifications.RequestPermissionNotificationsOnboardingFragment;

public final class RequestPermissionNotificationsOnboardingFragmentInjectorFactory implements AndroidInjector.Factory {

  public final AppComponentImpl component;

  public RequestPermissionNotificationsOnboardingFragmentInjectorFactory(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public final AndroidInjector create(Object fragment) {
    // The cast throws ClassCastException for other types, and requireNonNull throws
    // NullPointerException for null.
    Objects.requireNonNull((RequestPermissionNotificationsOnboardingFragment) fragment);
    return new RequestPermissionNotificationsOnboardingFragmentMembersInjector(component);
  }
}
