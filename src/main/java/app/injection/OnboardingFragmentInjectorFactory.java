/*
 * Confirms that the argument is a non-null OnboardingFragment, through the cast and the getClass
 * call, and returns a new OnboardingFragmentInjector sharing this factory's component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.onboarding.presentation.onboarding.OnboardingFragment;

public final class OnboardingFragmentInjectorFactory implements AndroidInjector.Factory {
    
    public final AppComponentImpl component;

    public OnboardingFragmentInjectorFactory(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        ((OnboardingFragment) instance).getClass();
        return new OnboardingFragmentInjector(component);
    }
}
