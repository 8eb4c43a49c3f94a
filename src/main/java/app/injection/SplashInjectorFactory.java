/*
 * Builds the injector for SplashFragment. create throws NullPointerException on a null fragment
 * and otherwise returns a new SplashMembersInjector bound to this factory's component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import ru.cynetro.petrovich.onboarding.presentation.splash.SplashFragment;

public final class SplashInjectorFactory implements AndroidInjector.Factory<SplashFragment> {
  public final AppComponentImpl componentImpl;

  public SplashInjectorFactory(AppComponentImpl componentImpl) {
    this.componentImpl = componentImpl;
  }

  @Override
  public AndroidInjector<SplashFragment> create(SplashFragment instance) {
    Objects.requireNonNull(instance);
    return new SplashMembersInjector(componentImpl);
  }
}
