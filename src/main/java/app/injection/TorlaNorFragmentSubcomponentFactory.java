/*
 * Creates a new TorlaNorFragmentMembersInjector for each non-null TorlaNorFragment passed to
 * create, sharing the stored component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.service.presentation.services.subdivisions.filtration.TorlaNorFragment;

public final class TorlaNorFragmentSubcomponentFactory implements AndroidInjector.Factory<TorlaNorFragment> {

    public final AppComponentImpl component;

    public TorlaNorFragmentSubcomponentFactory(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public AndroidInjector<TorlaNorFragment> create(TorlaNorFragment arg) {
        // A null fragment throws NullPointerException here; nothing else reads the argument.
        arg.getClass();
        return new TorlaNorFragmentMembersInjector(component);
    }
}
