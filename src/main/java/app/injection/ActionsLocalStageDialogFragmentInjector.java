/*
 * Sets the view model factory and analytics manager of an ActionsLocalStageDialogFragment from the
 * component's providers. It keeps no per-fragment state between inject calls.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseBottomSheetDialogFragment;
import ru.cynetro.petrovich.profile.presentation.estimate.actionslocalstage.ActionsLocalStageDialogFragment;

public final class ActionsLocalStageDialogFragmentInjector implements AndroidInjector {
    public final AppComponentImpl component;

    public ActionsLocalStageDialogFragmentInjector(AppComponentImpl component) {
        this.component = component;
    }

    @Override // dagger.android.AndroidInjector
    public final void inject(Object instance) {
        // A wrong instance type fails at this cast, so no field is ever partly set. Both
        // assignments go through the BaseBottomSheetDialogFragment fields.
        BaseBottomSheetDialogFragment fragment = (ActionsLocalStageDialogFragment) instance;
        fragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
        fragment.analyticsManager = this.component.analyticsManagerProvider.get();
    }
}
