/*
 * Builds a SecondOnboardingInjector for a SecondOnboardingFragment after a null check on the
 * fragment.
 */
package app.injection;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import ru.cynetro.petrovich.onboarding.presentation.onboarding.onboardingpages.second.SecondOnboardingFragment;

public final class SecondOnboardingSubcomponentFactory implements AndroidInjector.Factory<SecondOnboardingFragment> {
    public final AppComponentImpl component;
    public SecondOnboardingSubcomponentFactory(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector<SecondOnboardingFragment> create(SecondOnboardingFragment instance) {
        Preconditions.checkNotNull(instance);
        // The new injector carries only the component. The location permission helper is not
        // created until inject runs.
        return new SecondOnboardingInjector(component);
    }
}
