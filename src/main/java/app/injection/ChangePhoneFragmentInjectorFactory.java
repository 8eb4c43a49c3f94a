/*
 * Null-checks the change phone fragment and returns a ChangePhoneFragmentInjector built on this
 * factory's component. The fragment reaches that injector only through its later inject call.
 */
package app.injection;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import ru.cynetro.petrovich.profile.presentation.changephone.ChangePhoneFragment;

public final class ChangePhoneFragmentInjectorFactory implements AndroidInjector.Factory<ChangePhoneFragment> {
  public final AppComponentImpl component;

  public ChangePhoneFragmentInjectorFactory(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public final AndroidInjector<ChangePhoneFragment> create(ChangePhoneFragment instance) {
    Preconditions.checkNotNull(instance);
    return new ChangePhoneFragmentInjector(this.component);
  }
}
