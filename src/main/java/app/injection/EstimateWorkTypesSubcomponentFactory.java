/*
 * Creates an EstimateWorkTypesFragmentMembersInjector over the shared component for an
 * EstimateWorkTypesFragment, after first rejecting a null fragment.
 */
package app.injection;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import ru.cynetro.petrovich.profile.presentation.estimate.pages.worktypes.EstimateWorkTypesFragment;

public final class EstimateWorkTypesSubcomponentFactory implements AndroidInjector.Factory<EstimateWorkTypesFragment> {
    public final AppComponentImpl component;
    public EstimateWorkTypesSubcomponentFactory(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector<EstimateWorkTypesFragment> create(EstimateWorkTypesFragment instance) {
        // A NullPointerException here means the caller passed no fragment, and nothing is built in
        // that case.
        Preconditions.checkNotNull(instance);
        return new EstimateWorkTypesFragmentMembersInjector(component);
    }
}
