/*
 * Validates an ActionsOnEstimateDialogFragment and returns an ActionsOnEstimateMembersInjector
 * bound to the same component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import ru.cynetro.petrovich.profile.presentation.estimates.actionsonestimate.ActionsOnEstimateDialogFragment;

public final class ActionsOnEstimateDialogFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponentImpl component;

    public ActionsOnEstimateDialogFragmentInjectorFactory(AppComponentImpl component) {
        this.component = component;
    }

    @Override // dagger.android.AndroidInjector.Factory
    public final AndroidInjector create(Object instance) {
        // Null fails in checkNotNull and a wrong type fails at the cast. After the check the
        // instance is dropped, and a new injector is returned on each call.
        Preconditions.checkNotNull((ActionsOnEstimateDialogFragment) instance);
        return new ActionsOnEstimateMembersInjector(this.component);
    }
}
