/*
 * Returns a new DebugMembersInjector for each DebugFragment handed to create, after checking that
 * the fragment is non-null.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.onboarding.presentation.debug.DebugFragment;

public final class DebugFragmentSubcomponentFactory implements AndroidInjector.Factory<DebugFragment> {

    public final AppComponentImpl component;

    public DebugFragmentSubcomponentFactory(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public AndroidInjector<DebugFragment> create(DebugFragment arg) {
        // getClass is called only for the NullPointerException it throws on null.
        arg.getClass();
        return new DebugMembersInjector(component);
    }
}
