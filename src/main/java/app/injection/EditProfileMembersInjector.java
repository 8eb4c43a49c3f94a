/*
 * Fills an EditProfileFragment with the view-model factory and analytics manager from the
 * component, plus a phone formatter built on each call.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.format.PhoneFormatter;
import app.format.PhoneParser;
import ru.cynetro.petrovich.profile.presentation.editprofile.EditProfileFragment;

public final class EditProfileMembersInjector implements AndroidInjector {
  public final AppComponentImpl component;

  public EditProfileMembersInjector(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    EditProfileFragment injectInstance = (EditProfileFragment) instance;
    injectInstance.viewModelFactory = component.viewModelFactoryProvider.get();
    injectInstance.analyticsManager = component.analyticsManagerProvider.get();
    // The formatter is given its own new PhoneParser, and neither object comes from the component.
    injectInstance.phoneFormatter = new PhoneFormatter(new PhoneParser());
  }
}
