/*
 * Injects the rate-app bottom-sheet dialog with a view-model factory and an analytics manager from
 * the app component; it needs nothing else.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.cart.presentation.checkout.rateapp.RateAppDialogFragment;
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseBottomSheetDialogFragment;

public final class RateAppDialogMembersInjector implements AndroidInjector {
    public final AppComponentImpl component;

    public RateAppDialogMembersInjector(AppComponentImpl appComponent) {
        component = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        // Held as BaseBottomSheetDialogFragment because only base fields are written; the cast
        // rejects other classes.
        BaseBottomSheetDialogFragment mRFragment = (RateAppDialogFragment) obj;
        mRFragment.viewModelFactory = component.viewModelFactoryProvider.get();
        mRFragment.analyticsManager = component.analyticsManagerProvider.get();
    }
}
