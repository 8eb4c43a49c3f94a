/*
 * Creates the injector for the Firebase messaging service. create throws NullPointerException if
 * the service is null and otherwise returns a new PushServiceMembersInjector holding this
 * factory's component. The service object is not stored.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import ru.cynetro.petrovich.deeplinksandpush.push.PetrovichFirebaseMessagingService;

public final class PushServiceInjectorFactory implements AndroidInjector.Factory<PetrovichFirebaseMessagingService> {
  public final AppComponentImpl componentImpl;

  public PushServiceInjectorFactory(AppComponentImpl componentImpl) {
    this.componentImpl = componentImpl;
  }

  @Override
  public AndroidInjector<PetrovichFirebaseMessagingService> create(
      PetrovichFirebaseMessagingService instance) {
    Objects.requireNonNull(instance);
    return new PushServiceMembersInjector(componentImpl);
  }
}
