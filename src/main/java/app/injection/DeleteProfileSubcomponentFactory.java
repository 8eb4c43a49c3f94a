/*
 * Checks that the instance handed in is a delete-profile fragment and returns a
 * DeleteProfileMembersInjector over this factory's component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.profile.presentation.deleteprofile.DeleteProfileFragment;

public final class DeleteProfileSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponentImpl component;

    public DeleteProfileSubcomponentFactory(AppComponentImpl appComponent) {
        component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        // fails fast on a null instance
        ((DeleteProfileFragment) obj).getClass();
        return new DeleteProfileMembersInjector(component);
    }
}
