/*
 * Returns a ChangePasswordFragmentMembersInjector over the same component for any non-null change
 * password fragment; the injector does not keep the fragment.
 */
package app.injection;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import ru.cynetro.petrovich.profile.presentation.changepassword.ChangePasswordFragment;

public final class ChangePasswordFragmentInjectorFactory implements AndroidInjector.Factory<ChangePasswordFragment> {
  public final AppComponentImpl component;

  public ChangePasswordFragmentInjectorFactory(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public final AndroidInjector<ChangePasswordFragment> create(ChangePasswordFragment instance) {
    // Null input stops here with NullPointerException.
    Preconditions.checkNotNull(instance);
    return new ChangePasswordFragmentMembersInjector(this.component);
  }
}
