/*
 * Sets the view-model factory and analytics manager on a SelectCallIntervalDialogFragment, taking
 * both from component providers.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.chat.presentation.requestcall.selectcallinterval.SelectCallIntervalDialogFragment;
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseBottomSheetDialogFragment;

public final class SelectCallIntervalInjector implements AndroidInjector<SelectCallIntervalDialogFragment> {
    public final AppComponentImpl component;
    public SelectCallIntervalInjector(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final void inject(SelectCallIntervalDialogFragment instance) {
        // Assigning through BaseBottomSheetDialogFragment targets the fields that the base class
        // declares. The dialog gets no other injected members.
        BaseBottomSheetDialogFragment fragment = instance;
        fragment.viewModelFactory = component.viewModelFactoryProvider.get();
        fragment.analyticsManager = component.analyticsManagerProvider.get();
    }
}
