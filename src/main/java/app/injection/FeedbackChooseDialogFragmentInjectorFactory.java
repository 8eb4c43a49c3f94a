/*
 * Returns a FeedbackChooseDialogFragmentInjector for a fragment that passes the null and type
 * checks, sharing the component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import ru.cynetro.petrovich.profile.presentation.feedback.choose.FeedbackChooseDialogFragment;

public final class FeedbackChooseDialogFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponentImpl component;

    public FeedbackChooseDialogFragmentInjectorFactory(AppComponentImpl component) {
        this.component = component;
    }

    @Override // dagger.android.AndroidInjector.Factory
    public final AndroidInjector create(Object instance) {
        // checkNotNull throws NullPointerException on null, and the cast throws ClassCastException
        // on any other type.
        Preconditions.checkNotNull((FeedbackChooseDialogFragment) instance);
        return new FeedbackChooseDialogFragmentInjector(this.component);
    }
}
