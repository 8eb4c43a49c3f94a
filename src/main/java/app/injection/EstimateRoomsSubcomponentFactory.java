/*
 * Returns an EstimateRoomsInjector for an EstimateRoomsFragment after a null check on the
 * fragment.
 */
package app.injection;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import ru.cynetro.petrovich.profile.presentation.estimate.pages.rooms.EstimateRoomsFragment;

public final class EstimateRoomsSubcomponentFactory implements AndroidInjector.Factory<EstimateRoomsFragment> {
    public final AppComponentImpl component;
    public EstimateRoomsSubcomponentFactory(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector<EstimateRoomsFragment> create(EstimateRoomsFragment instance) {
        Preconditions.checkNotNull(instance);
        // The fragment is not stored. The injector keeps only the component and receives the
        // fragment in inject.
        return new EstimateRoomsInjector(component);
    }
}
