/*
 * Injects a SignInByEmailOrLoginFragment with a view-model factory, analytics manager and
 * validation-error helper, all read from the app component's providers. Unlike SignUpInjector, it
 * sets no verification result.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.auth.presentation.signinbyemailorlogin.SignInByEmailOrLoginFragment;

public final class SignInByEmailOrLoginInjector implements AndroidInjector<SignInByEmailOrLoginFragment> {
    public final AppComponentImpl component;

    public SignInByEmailOrLoginInjector(final AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final void inject(final SignInByEmailOrLoginFragment instance) {
        instance.viewModelFactory = component.viewModelFactoryProvider.get();
        instance.analyticsManager = component.analyticsManagerProvider.get();
        instance.validateErrorsHelper = component.validateErrorsHelperProvider.get();
    }
}
