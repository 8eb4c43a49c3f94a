/*
 * Injects the Firebase messaging service with a notification helper and analytics manager from
 * component providers, plus an auth storage built locally.
 */
package app.injection;

import storage.PreferencesAuthStorage;
import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.deeplinksandpush.push.PetrovichFirebaseMessagingService;

public final class PushServiceMembersInjector implements AndroidInjector<PetrovichFirebaseMessagingService> {
  public final AppComponentImpl component;

  public PushServiceMembersInjector(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public void inject(PetrovichFirebaseMessagingService instance) {
    instance.notificationHelper = component.notificationHelperProvider.get();
    // A new PreferencesAuthStorage is built on each inject, wrapping whatever preferences object
    // the component's provider returns.
    instance.authorizedManager = new PreferencesAuthStorage(component.preferencesProvider.get());
    instance.analyticsManager = component.analyticsManagerProvider.get();
  }
}
