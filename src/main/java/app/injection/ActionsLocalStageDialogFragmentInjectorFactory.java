/*
 * Creates the ActionsLocalStageDialogFragmentInjector for a fragment and shares this factory's
 * component with it.
 */
package app.injection;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import ru.cynetro.petrovich.profile.presentation.estimate.actionslocalstage.ActionsLocalStageDialogFragment;

public final class ActionsLocalStageDialogFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponentImpl component;

    public ActionsLocalStageDialogFragmentInjectorFactory(AppComponentImpl component) {
        this.component = component;
    }

    @Override // dagger.android.AndroidInjector.Factory
    public final AndroidInjector create(Object instance) {
        // checkNotNull throws NullPointerException on null, and the cast rejects other types. The
        // fragment is only checked here and is not stored; the injector receives it later through
        // inject.
        Preconditions.checkNotNull((ActionsLocalStageDialogFragment) instance);
        return new ActionsLocalStageDialogFragmentInjector(this.component);
    }
}
