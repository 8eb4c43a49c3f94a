/*
 * Returns a RestorePasswordFragmentInjector sharing this factory's AppComponentImpl, after
 * confirming the argument is a non-null RestorePasswordFragment.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import ru.cynetro.petrovich.auth.presentation.signinbyemailorlogin.restorepassword.RestorePasswordFragment;

public final class RestorePasswordFragmentInjectorFactory implements AndroidInjector.Factory {

  public final AppComponentImpl component;

  public RestorePasswordFragmentInjectorFactory(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public final AndroidInjector create(Object fragment) {
    // Bad input fails here with ClassCastException or NullPointerException.
    Objects.requireNonNull((RestorePasswordFragment) fragment);
    return new RestorePasswordFragmentInjector(component);
  }
}
