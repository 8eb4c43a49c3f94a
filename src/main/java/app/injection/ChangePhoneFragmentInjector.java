/*
 * Sets the four injectable fields of a ChangePhoneFragment: the view-model factory, analytics
 * manager and validation-error helper come from the app component's providers, while the
 * verification result is made here.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.presentation.profile.VerificationResultImpl;
import ru.cynetro.petrovich.profile.presentation.changephone.ChangePhoneFragment;

public final class ChangePhoneFragmentInjector implements AndroidInjector<ChangePhoneFragment> {
    public final AppComponentImpl component;

    public ChangePhoneFragmentInjector(final AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final void inject(final ChangePhoneFragment instance) {
        instance.viewModelFactory = component.viewModelFactoryProvider.get();
        instance.analyticsManager = component.analyticsManagerProvider.get();
        // A new VerificationResultImpl is made for each inject, so no two fragments share one.
        instance.verificationResult = new VerificationResultImpl();
        instance.validateErrorsHelper = component.validateErrorsHelperProvider.get();
    }
}
