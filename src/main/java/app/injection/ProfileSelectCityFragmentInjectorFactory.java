/*
 * Returns a ProfileSelectCityFragmentMembersInjector over this factory's component for the profile
 * city selection fragment.
 */
package app.injection;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import ru.cynetro.petrovich.eltatra.presentation.city.profile.ProfileSelectCityFragment;

public final class ProfileSelectCityFragmentInjectorFactory implements AndroidInjector.Factory<ProfileSelectCityFragment> {
  public final AppComponentImpl component;

  public ProfileSelectCityFragmentInjectorFactory(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public final AndroidInjector<ProfileSelectCityFragment> create(ProfileSelectCityFragment instance) {
    // Throws NullPointerException on null; the fragment is otherwise ignored here.
    Preconditions.checkNotNull(instance);
    return new ProfileSelectCityFragmentMembersInjector(this.component);
  }
}
