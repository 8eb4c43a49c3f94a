/*
 * Builds an OnboardingSelectedCityFragmentInjector over the held component once the argument
 * passes the cast to OnboardingSelectedCityFragment and the null-rejecting getClass call. The
 * fragment itself is neither passed on nor stored.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.eltatra.presentation.city.onboarding.OnboardingSelectedCityFragment;

public final class OnboardingSelectedCityFragmentInjectorFactory
        implements
        AndroidInjector.Factory {
    
    public final AppComponentImpl component;

    public OnboardingSelectedCityFragmentInjectorFactory(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        ((OnboardingSelectedCityFragment) instance).getClass();
        return new OnboardingSelectedCityFragmentInjector(component);
    }
}
