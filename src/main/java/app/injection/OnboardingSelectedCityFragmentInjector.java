/*
 * Injects an OnboardingSelectedCityFragment with the view model factory and analytics manager from
 * component providers, and with a freshly built city list adapter.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.eltatra.presentation.city.base.SelectCityAdapter;
import ru.cynetro.petrovich.eltatra.presentation.city.onboarding.OnboardingSelectedCityFragment;
import app.diffutil.DiffUtilItemCallbackFactory;

public final class OnboardingSelectedCityFragmentInjector
        implements
        AndroidInjector {
    
    public final AppComponentImpl component;

    public OnboardingSelectedCityFragmentInjector(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final void inject(Object instance) {
        final OnboardingSelectedCityFragment target = (OnboardingSelectedCityFragment) instance;
        
        target.viewModelFactory = component.viewModelFactoryProvider.get();
        target.analyticsManager = component.analyticsManagerProvider.get();
        // A new adapter with its own DiffUtilItemCallbackFactory is created on each call, so
        // fragments injected separately never share an adapter.
        target.citiesAdapter = new SelectCityAdapter(new DiffUtilItemCallbackFactory());
    }
}
