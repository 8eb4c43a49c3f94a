/*
 * Fills a SplashFragment's view model factory and analytics manager from component providers at
 * inject time. Its notificationPermissionManager field is filled from the component's
 * promoProvider.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.onboarding.presentation.splash.SplashFragment;

public final class SplashMembersInjector implements AndroidInjector<SplashFragment> {
  public final AppComponentImpl component;

  public SplashMembersInjector(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public void inject(SplashFragment instance) {
    instance.viewModelFactory = component.viewModelFactoryProvider.get();
    instance.analyticsManager = component.analyticsManagerProvider.get();
    instance.notificationPermissionManager = component.promoProvider.get();
  }
}
