/*
 * Injects a RestorePasswordFragment with the view model factory, analytics manager and validation
 * error helper, all three obtained from the app component's providers.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.auth.presentation.signinbyemailorlogin.restorepassword.RestorePasswordFragment;

public final class RestorePasswordFragmentInjector implements AndroidInjector {

    public final AppComponentImpl appComponent;

    public RestorePasswordFragmentInjector(AppComponentImpl appComponentImpl) {
        this.appComponent = appComponentImpl;
    }

    @Override
    public final void inject(Object obj) {
        // Throws ClassCastException for other types; a null argument fails with
        // NullPointerException at the first field write.
        RestorePasswordFragment restorePasswordFragment = (RestorePasswordFragment) obj;
        restorePasswordFragment.viewModelFactory = this.appComponent.viewModelFactoryProvider.get();
        restorePasswordFragment.analyticsManager = this.appComponent.analyticsManagerProvider.get();
        restorePasswordFragment.validateErrorsHelper = this.appComponent.validateErrorsHelperProvider.get();
    }
}
