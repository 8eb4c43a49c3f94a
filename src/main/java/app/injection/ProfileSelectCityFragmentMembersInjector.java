/*
 * Injects the profile city selection fragment with the component's view model factory and
 * analytics manager.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.diffutil.DiffUtilItemCallbackFactory;
import ru.cynetro.petrovich.eltatra.presentation.city.base.SelectCityAdapter;
import ru.cynetro.petrovich.eltatra.presentation.city.profile.ProfileSelectCityFragment;

public final class ProfileSelectCityFragmentMembersInjector implements AndroidInjector<ProfileSelectCityFragment> {
  public final AppComponentImpl component;

  public ProfileSelectCityFragmentMembersInjector(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public final void inject(ProfileSelectCityFragment instance) {
    instance.viewModelFactory = component.viewModelFactoryProvider.get();
    instance.analyticsManager = component.analyticsManagerProvider.get();
    // The cities adapter is created on each inject call with its own callback factory, not
    // supplied by the component.
    instance.citiesAdapter = new SelectCityAdapter(new DiffUtilItemCallbackFactory());
  }
}
