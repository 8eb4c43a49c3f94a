/*
 * Sets the view model factory and analytics manager of an OnboardingFragment from the component's
 * providers.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment;
import ru.cynetro.petrovich.onboarding.presentation.onboarding.OnboardingFragment;

public final class OnboardingFragmentInjector
        implements
        AndroidInjector {
    
    public final AppComponentImpl component;

    public OnboardingFragmentInjector(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final void inject(Object instance) {
        // The cast still demands an OnboardingFragment, but the variable is typed as BaseFragment,
        // so both fields are written through the base type's declarations.
        final BaseFragment target = (OnboardingFragment) instance;
        
        target.viewModelFactory = component.viewModelFactoryProvider.get();
        
        target.analyticsManager = component.analyticsManagerProvider.get();
    }
}
