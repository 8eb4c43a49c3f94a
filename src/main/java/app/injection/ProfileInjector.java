/*
 * Gives a ProfileFragment its view-model factory and analytics manager, assigning both through its
 * BaseFragment parent type.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment;
import ru.cynetro.petrovich.profile.presentation.profiletab.ProfileFragment;

public final class ProfileInjector implements AndroidInjector<ProfileFragment> {
    public final AppComponentImpl component;
    public ProfileInjector(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final void inject(ProfileFragment instance) {
        // Both assignments go to the fields declared by BaseFragment, and nothing specific to
        // ProfileFragment is set.
        BaseFragment fragment = instance;
        fragment.viewModelFactory = component.viewModelFactoryProvider.get();
        fragment.analyticsManager = component.analyticsManagerProvider.get();
    }
}
