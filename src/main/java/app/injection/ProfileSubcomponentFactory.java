/*
 * Creates a ProfileInjector for a ProfileFragment after rejecting a null fragment.
 */
package app.injection;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import ru.cynetro.petrovich.profile.presentation.profiletab.ProfileFragment;

public final class ProfileSubcomponentFactory implements AndroidInjector.Factory<ProfileFragment> {
    public final AppComponentImpl component;
    public ProfileSubcomponentFactory(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector<ProfileFragment> create(ProfileFragment instance) {
        Preconditions.checkNotNull(instance);
        // Each call gives a new injector tied to the component, not to the fragment argument.
        return new ProfileInjector(component);
    }
}
