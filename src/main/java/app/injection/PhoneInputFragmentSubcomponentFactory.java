/*
 * Turns each non-null PhoneInputFragment passed to create into a new
 * PhoneInputFragmentMembersInjector over this factory's component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.auth.presentation.signinbyemailorlogin.phoneinput.PhoneInputFragment;

public final class PhoneInputFragmentSubcomponentFactory implements AndroidInjector.Factory<PhoneInputFragment> {

    public final AppComponentImpl component;

    public PhoneInputFragmentSubcomponentFactory(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public AndroidInjector<PhoneInputFragment> create(PhoneInputFragment arg) {
        // A null fragment throws NullPointerException here; otherwise the fragment is ignored.
        arg.getClass();
        return new PhoneInputFragmentMembersInjector(component);
    }
}
