/*
 * Gives each dashboard fragment passed to create a new DashboardFragmentMembersInjector over this
 * factory's component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.main.presentation.dashboard.DashboardFragment;

public final class DashboardFragmentSubcomponentFactory implements AndroidInjector.Factory<DashboardFragment> {

    public final AppComponentImpl component;

    public DashboardFragmentSubcomponentFactory(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public AndroidInjector<DashboardFragment> create(DashboardFragment arg) {
        // A null fragment fails here; the value is not otherwise read.
        arg.getClass();
        return new DashboardFragmentMembersInjector(component);
    }
}
