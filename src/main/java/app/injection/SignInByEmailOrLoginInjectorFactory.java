/*
 * Returns a SignInByEmailOrLoginInjector over this factory's component for the email or login
 * sign-in fragment.
 */
package app.injection;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import ru.cynetro.petrovich.auth.presentation.signinbyemailorlogin.SignInByEmailOrLoginFragment;

public final class SignInByEmailOrLoginInjectorFactory implements AndroidInjector.Factory<SignInByEmailOrLoginFragment> {
  public final AppComponentImpl component;

  public SignInByEmailOrLoginInjectorFactory(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public final AndroidInjector<SignInByEmailOrLoginFragment> create(
      SignInByEmailOrLoginFragment instance) {
    // Throws NullPointerException on null; the fragment is not handed to the injector at creation.
    Preconditions.checkNotNull(instance);
    return new SignInByEmailOrLoginInjector(this.component);
  }
}
