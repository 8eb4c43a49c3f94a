/*
 * Sets the change password fragment's view model factory, analytics manager and validation error
 * helper, each taken from the matching component provider at the moment inject runs.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.profile.presentation.changepassword.ChangePasswordFragment;

public final class ChangePasswordFragmentMembersInjector implements AndroidInjector<ChangePasswordFragment> {
  public final AppComponentImpl component;

  public ChangePasswordFragmentMembersInjector(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public final void inject(ChangePasswordFragment instance) {
    instance.viewModelFactory = component.viewModelFactoryProvider.get();
    instance.analyticsManager = component.analyticsManagerProvider.get();
    // This helper comes from a component provider rather than being constructed here.
    instance.validateErrorsHelper = component.validateErrorsHelperProvider.get();
  }
}
