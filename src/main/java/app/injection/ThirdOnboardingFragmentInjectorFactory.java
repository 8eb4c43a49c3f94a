/*
 * Creates a ThirdOnboardingFragmentMembersInjector tied to this factory's AppComponentImpl. The
 * fragment passed in is validated, then dropped.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import ru.cynetro.petrovich.onboarding.presentation.onboarding.onboardingpages.third.ThirdOnboardingFragment;

public final class ThirdOnboardingFragmentInjectorFactory implements AndroidInjector.Factory {

  public final AppComponentImpl component;

  public ThirdOnboardingFragmentInjectorFactory(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public final AndroidInjector create(Object fragment) {
    // The cast rejects other types, and requireNonNull rejects null.
    Objects.requireNonNull((ThirdOnboardingFragment) fragment);
    return new ThirdOnboardingFragmentMembersInjector(component);
  }
}
