/*
 * Injects the support services bottom-sheet dialog with only a view-model factory and an analytics
 * manager from the app component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.chat.presentation.supportservices.SupportServicesDialogFragment;
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseBottomSheetDialogFragment;

public final class SupportServicesMembersInjector implements AndroidInjector {
    public final AppComponentImpl component;

    public SupportServicesMembersInjector(AppComponentImpl appComponent) {
        component = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        // The variable has the base bottom-sheet type because only inherited fields are set; the
        // cast still type-checks the argument.
        BaseBottomSheetDialogFragment mRFragment = (SupportServicesDialogFragment) obj;
        mRFragment.viewModelFactory = component.viewModelFactoryProvider.get();
        mRFragment.analyticsManager = component.analyticsManagerProvider.get();
    }
}
