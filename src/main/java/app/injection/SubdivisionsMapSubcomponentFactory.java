/*
 * Checks that the given object is the subdivisions map fragment and returns a
 * SubdivisionsMapMembersInjector over the shared app component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.service.presentation.services.subdivisions.map.SubdivisionsMapFragment;

public final class SubdivisionsMapSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponentImpl component;

    public SubdivisionsMapSubcomponentFactory(AppComponentImpl appComponent) {
        component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        // fails fast on a null instance
        ((SubdivisionsMapFragment) obj).getClass();
        return new SubdivisionsMapMembersInjector(component);
    }
}
