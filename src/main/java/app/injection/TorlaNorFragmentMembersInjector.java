/*
 * Injects a TorlaNorFragment with the view-model factory and analytics manager from the
 * component's providers and a new TorlaNorAdapter for its list.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.diffutil.DiffUtilItemCallbackFactory;
import ru.cynetro.petrovich.service.presentation.services.subdivisions.filtration.TorlaNorAdapter;
import ru.cynetro.petrovich.service.presentation.services.subdivisions.filtration.TorlaNorFragment;

public final class TorlaNorFragmentMembersInjector
        implements AndroidInjector<TorlaNorFragment> {

    public final AppComponentImpl component;

    public TorlaNorFragmentMembersInjector(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public void inject(TorlaNorFragment instance) {
        instance.viewModelFactory = component.viewModelFactoryProvider.get();
        instance.analyticsManager = component.analyticsManagerProvider.get();
        // The adapter and its DiffUtilItemCallbackFactory are created on each injection, so each
        // fragment owns its own.
        instance.listAdapter = new TorlaNorAdapter(new DiffUtilItemCallbackFactory());
    }
}
