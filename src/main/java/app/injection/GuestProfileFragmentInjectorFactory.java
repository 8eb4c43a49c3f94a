/*
 * Creates a GuestProfileFragmentMembersInjector tied to this factory's AppComponentImpl. The
 * fragment is only validated.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import ru.cynetro.petrovich.profile.presentation.profiletab.guest.GuestProfileFragment;

public final class GuestProfileFragmentInjectorFactory implements AndroidInjector.Factory {

  public final AppComponentImpl component;

  public GuestProfileFragmentInjectorFactory(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public final AndroidInjector create(Object fragment) {
    // The cast rejects other types, and requireNonNull rejects null.
    Objects.requireNonNull((GuestProfileFragment) fragment);
    return new GuestProfileFragmentMembersInjector(component);
  }
}
