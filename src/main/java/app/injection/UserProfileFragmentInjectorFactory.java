/*
 * Creates a UserProfileFragmentMembersInjector sharing this factory's AppComponentImpl. The
 * fragment is only type- and null-checked.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import ru.cynetro.petrovich.profile.presentation.profiletab.user.UserProfileFragment;

public final class UserProfileFragmentInjectorFactory implements AndroidInjector.Factory {

  public final AppComponentImpl component;

  public UserProfileFragmentInjectorFactory(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public final AndroidInjector create(Object fragment) {
    // Throws ClassCastException or NullPointerException before the injector is built.
    Objects.requireNonNull((UserProfileFragment) fragment);
    return new UserProfileFragmentMembersInjector(component);
  }
}
