/*
 * Supplies a SignInFragment with its view-model factory, analytics manager and validation-error
 * helper, each pulled from a provider on the shared app component at inject time.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.auth.presentation.signin.SignInFragment;

public final class SignInInjector implements AndroidInjector<SignInFragment> {
    public final AppComponentImpl component;

    public SignInInjector(final AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final void inject(final SignInFragment instance) {
        instance.viewModelFactory = component.viewModelFactoryProvider.get();
        instance.analyticsManager = component.analyticsManagerProvider.get();
        instance.validateErrorsHelper = component.validateErrorsHelperProvider.get();
    }
}
