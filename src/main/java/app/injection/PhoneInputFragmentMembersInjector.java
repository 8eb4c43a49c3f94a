/*
 * Injects a PhoneInputFragment with three dependencies from the component: the view-model factory,
 * the analytics manager and the validation error helper.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.auth.presentation.signinbyemailorlogin.phoneinput.PhoneInputFragment;

public final class PhoneInputFragmentMembersInjector implements AndroidInjector<PhoneInputFragment> {

    public final AppComponentImpl component;

    public PhoneInputFragmentMembersInjector(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public void inject(PhoneInputFragment instance) {
        instance.viewModelFactory = component.viewModelFactoryProvider.get();
        instance.analyticsManager = component.analyticsManagerProvider.get();
        // This third dependency is drawn from the component and fetched anew on each inject call,
        // like the other two.
        instance.validateErrorsHelper = component.validateErrorsHelperProvider.get();
    }
}
