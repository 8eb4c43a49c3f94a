/*
 * Injects the first onboarding page fragment with only a view-model factory and an analytics
 * manager, both drawn from the app component's providers.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment;
import ru.cynetro.petrovich.onboarding.presentation.onboarding.onboardingpages.first.FirstOnboardingFragment;

public final class FirstOnboardingMembersInjector implements AndroidInjector {
    public final AppComponentImpl component;

    public FirstOnboardingMembersInjector(AppComponentImpl appComponent) {
        this.component = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        // Only BaseFragment fields are set, so the variable uses that type; the cast still rejects
        // any other object.
        BaseFragment mRFragment = (FirstOnboardingFragment) obj;
        mRFragment.viewModelFactory = component.viewModelFactoryProvider.get();
        mRFragment.analyticsManager = component.analyticsManagerProvider.get();
    }
}
