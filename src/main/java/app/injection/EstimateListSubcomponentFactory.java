/*
 * Supplies an EstimateListInjector for an EstimateListFragment after checking that the fragment is
 * not null.
 */
package app.injection;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import ru.cynetro.petrovich.profile.presentation.estimate.pages.list.EstimateListFragment;

public final class EstimateListSubcomponentFactory implements AndroidInjector.Factory<EstimateListFragment> {
    public final AppComponentImpl component;
    public EstimateListSubcomponentFactory(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector<EstimateListFragment> create(EstimateListFragment instance) {
        Preconditions.checkNotNull(instance);
        // Returns a new injector per call. All adapter construction waits until that injector's
        // inject runs.
        return new EstimateListInjector(component);
    }
}
