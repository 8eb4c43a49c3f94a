/*
 * Produces a FirstOnboardingMembersInjector for each first onboarding page fragment given to
 * create, passing along the stored component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.onboarding.presentation.onboarding.onboardingpages.first.FirstOnboardingFragment;

public final class FirstOnboardingFragmentSubcomponentFactory
        implements AndroidInjector.Factory<FirstOnboardingFragment> {

    public final AppComponentImpl component;

    public FirstOnboardingFragmentSubcomponentFactory(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public AndroidInjector<FirstOnboardingFragment> create(FirstOnboardingFragment arg) {
        // Dereferences the fragment so that a null argument throws NullPointerException right
        // away.
        arg.getClass();
        return new FirstOnboardingMembersInjector(component);
    }
}
