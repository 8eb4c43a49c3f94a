/*
 * Injects a ProfileChangeProductQuantityDialogFragment with the component's view-model factory,
 * analytics manager and validation error helper, all three taken from component providers.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.profile.presentation.changequantity.ProfileChangeProductQuantityDialogFragment;

public final class ProfileQuantityDialogInjector implements AndroidInjector<ProfileChangeProductQuantityDialogFragment> {
    public final AppComponentImpl component;
    public ProfileQuantityDialogInjector(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final void inject(ProfileChangeProductQuantityDialogFragment instance) {
        instance.viewModelFactory = component.viewModelFactoryProvider.get();
        instance.analyticsManager = component.analyticsManagerProvider.get();
        // The validation error helper comes from the same component provider that
        // SearchCompaniesDialogInjector uses.
        instance.validateErrorsHelper = component.validateErrorsHelperProvider.get();
    }
}
