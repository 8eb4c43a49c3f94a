/*
 * Injects a ChooseLoyaltyFragment with only the two dependencies its BaseFragment parent declares:
 * a view-model factory and an analytics manager, both from component providers.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment;
import ru.cynetro.petrovich.loyalty.presentation.choose.ChooseLoyaltyFragment;

public final class ChooseLoyaltyInjector implements AndroidInjector<ChooseLoyaltyFragment> {
    public final AppComponentImpl component;
    public ChooseLoyaltyInjector(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final void inject(ChooseLoyaltyFragment instance) {
        // Widening to BaseFragment makes both assignments target the fields that BaseFragment
        // declares.
        BaseFragment fragment = instance;
        fragment.viewModelFactory = component.viewModelFactoryProvider.get();
        fragment.analyticsManager = component.analyticsManagerProvider.get();
    }
}
