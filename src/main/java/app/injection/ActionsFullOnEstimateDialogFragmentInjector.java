/*
 * Sets the injected fields of an ActionsFullOnEstimateDialogFragment from the app component's
 * providers. The injector keeps only the component, so one instance can inject any number of
 * fragments.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseBottomSheetDialogFragment;
import ru.cynetro.petrovich.profile.presentation.estimate.actionsfullonestimate.ActionsFullOnEstimateDialogFragment;

public final class ActionsFullOnEstimateDialogFragmentInjector implements AndroidInjector {
    public final AppComponentImpl component;

    public ActionsFullOnEstimateDialogFragmentInjector(AppComponentImpl component) {
        this.component = component;
    }

    @Override // dagger.android.AndroidInjector
    public final void inject(Object instance) {
        // The cast throws ClassCastException for any other type before a field is written. The
        // fields it sets belong to the bottom-sheet base type.
        BaseBottomSheetDialogFragment fragment = (ActionsFullOnEstimateDialogFragment) instance;
        fragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
        fragment.analyticsManager = this.component.analyticsManagerProvider.get();
    }
}
