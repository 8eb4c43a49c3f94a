/*
 * Sets up a ClubCardPincodeFragment through its BaseBottomSheetDialogFragment parent. It gives the
 * fragment the component's view-model factory and analytics manager and nothing else.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseBottomSheetDialogFragment;
import ru.cynetro.petrovich.loyalty.presentation.pincode.ClubCardPincodeFragment;

public final class ClubCardPincodeInjector implements AndroidInjector<ClubCardPincodeFragment> {
    public final AppComponentImpl component;
    public ClubCardPincodeInjector(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final void inject(ClubCardPincodeFragment instance) {
        // The base-class reference routes both assignments to the fields declared on
        // BaseBottomSheetDialogFragment.
        BaseBottomSheetDialogFragment fragment = instance;
        fragment.viewModelFactory = component.viewModelFactoryProvider.get();
        fragment.analyticsManager = component.analyticsManagerProvider.get();
    }
}
