/*
 * Sets the view model factory and analytics manager of a FeedbackChooseDialogFragment from the
 * component's providers. It keeps only the component between calls.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseBottomSheetDialogFragment;
import ru.cynetro.petrovich.profile.presentation.feedback.choose.FeedbackChooseDialogFragment;

public final class FeedbackChooseDialogFragmentInjector implements AndroidInjector {
    public final AppComponentImpl component;

    public FeedbackChooseDialogFragmentInjector(AppComponentImpl component) {
        this.component = component;
    }

    @Override // dagger.android.AndroidInjector
    public final void inject(Object instance) {
        // The cast limits inject to FeedbackChooseDialogFragment, and the two fields set are
        // declared on BaseBottomSheetDialogFragment.
        BaseBottomSheetDialogFragment fragment = (FeedbackChooseDialogFragment) instance;
        fragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
        fragment.analyticsManager = this.component.analyticsManagerProvider.get();
    }
}
