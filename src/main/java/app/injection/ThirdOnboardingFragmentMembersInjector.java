/*
 * Fills a ThirdOnboardingFragment's view model factory and analytics manager. It writes them as
 * BaseFragment fields, fetching each from the AppComponentImpl providers whenever inject is
 * called.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment;
import ru.cynetro.petrovich.onboarding.presentation.onboarding.onboardingpages.third.ThirdOnboardingFragment;

public final class ThirdOnboardingFragmentMembersInjector implements AndroidInjector {

  public final AppComponentImpl component;

  public ThirdOnboardingFragmentMembersInjector(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public final void inject(Object fragment) {
    // Any other type fails here with ClassCastException, leaving both fields untouched.
    ThirdOnboardingFragment instance = (ThirdOnboardingFragment) fragment;
    ((BaseFragment) instance).viewModelFactory = component.viewModelFactoryProvider.get();
    ((BaseFragment) instance).analyticsManager = component.analyticsManagerProvider.get();
  }
}
