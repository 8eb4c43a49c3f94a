/*
 * Gives the foreman contact input fragment its view-model factory and analytics manager from the
 * app component, and nothing else.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.cart.presentation.checkout.delivery.foreman.guest.ForemanContactInputFragment;
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment;

public final class ForemanContactInputMembersInjector implements AndroidInjector {
    public final AppComponentImpl component;

    public ForemanContactInputMembersInjector(AppComponentImpl appComponent) {
        component = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        // Cast to the fragment class for the type check, then treated as BaseFragment because only
        // inherited fields are set.
        BaseFragment mRFragment = (ForemanContactInputFragment) obj;
        mRFragment.viewModelFactory = component.viewModelFactoryProvider.get();
        mRFragment.analyticsManager = component.analyticsManagerProvider.get();
    }
}
