/*
 * Sets the view model factory and analytics manager of a CouponsInfoFragment from the component's
 * providers. It holds no per-fragment state.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment;
import ru.cynetro.petrovich.loyalty.presentation.couponsinfo.CouponsInfoFragment;

public final class CouponsInfoFragmentInjector implements AndroidInjector {
    public final AppComponentImpl component;

    public CouponsInfoFragmentInjector(AppComponentImpl component) {
        this.component = component;
    }

    @Override // dagger.android.AndroidInjector
    public final void inject(Object instance) {
        // The fields are declared on BaseFragment, not the bottom-sheet base. A
        // non-CouponsInfoFragment fails at the cast before anything is assigned.
        BaseFragment fragment = (CouponsInfoFragment) instance;
        fragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
        fragment.analyticsManager = this.component.analyticsManagerProvider.get();
    }
}
