/*
 * Injects a delete-profile fragment with only the base fields: a view-model factory and an
 * analytics manager from the app component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment;
import ru.cynetro.petrovich.profile.presentation.deleteprofile.DeleteProfileFragment;

public final class DeleteProfileMembersInjector implements AndroidInjector {
    public final AppComponentImpl component;

    public DeleteProfileMembersInjector(AppComponentImpl appComponent) {
        component = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        // Typed as BaseFragment because nothing specific to this fragment is set; the cast still
        // throws for any other class.
        BaseFragment mRFragment = (DeleteProfileFragment) obj;
        mRFragment.viewModelFactory = component.viewModelFactoryProvider.get();
        mRFragment.analyticsManager = component.analyticsManagerProvider.get();
    }
}
