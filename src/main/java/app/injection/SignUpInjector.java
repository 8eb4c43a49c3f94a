/*
 * Sets a SignUpFragment's view-model factory, analytics manager and validation-error helper from
 * component providers, and then a verification result created here.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.auth.presentation.signup.SignUpFragment;
import ru.cynetro.petrovich.presentation.profile.VerificationResultImpl;

public final class SignUpInjector implements AndroidInjector<SignUpFragment> {
    public final AppComponentImpl component;

    public SignUpInjector(final AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final void inject(final SignUpFragment instance) {
        instance.viewModelFactory = component.viewModelFactoryProvider.get();
        instance.analyticsManager = component.analyticsManagerProvider.get();
        instance.validateErrorsHelper = component.validateErrorsHelperProvider.get();
        // A new VerificationResultImpl is made for each inject, so each fragment holds its own
        // rather than a component-provided one.
        instance.verificationResult = new VerificationResultImpl();
    }
}
