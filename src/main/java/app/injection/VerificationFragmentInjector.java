/*
 * Injects a VerificationFragment with the view model factory and analytics manager from the
 * component, a phone formatter and a timestamp helper.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.format.PhoneFormatter;
import app.format.PhoneParser;
import ru.cynetro.petrovich.verification.presentation.verification.VerificationFragment;

public final class VerificationFragmentInjector implements AndroidInjector {

    public final AppComponentImpl appComponent;

    public VerificationFragmentInjector(AppComponentImpl appComponentImpl) {
        this.appComponent = appComponentImpl;
    }

    @Override
    public final void inject(Object obj) {
        VerificationFragment verificationFragment = (VerificationFragment) obj;
        verificationFragment.viewModelFactory = this.appComponent.viewModelFactoryProvider.get();
        verificationFragment.analyticsManager = this.appComponent.analyticsManagerProvider.get();
        // A new PhoneFormatter around its own PhoneParser is made on each inject call.
        verificationFragment.phoneFormatter = new PhoneFormatter(new PhoneParser());
        // Read through the component's timestampHelper field via get(), like the other providers.
        verificationFragment.timestampHelper = this.appComponent.timestampHelper.get();
    }
}
