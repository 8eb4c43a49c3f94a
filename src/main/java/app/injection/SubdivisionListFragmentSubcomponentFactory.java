/*
 * Maps each non-null SubdivisionListFragment given to create onto a new
 * SubdivisionListFragmentMembersInjector over this factory's component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.service.presentation.services.subdivisions.list.SubdivisionListFragment;

public final class SubdivisionListFragmentSubcomponentFactory implements AndroidInjector.Factory<SubdivisionListFragment> {

    public final AppComponentImpl component;

    public SubdivisionListFragmentSubcomponentFactory(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public AndroidInjector<SubdivisionListFragment> create(SubdivisionListFragment arg) {
        // getClass only guards against null by throwing NullPointerException; the fragment is not
        // passed on.
        arg.getClass();
        return new SubdivisionListFragmentMembersInjector(component);
    }
}
