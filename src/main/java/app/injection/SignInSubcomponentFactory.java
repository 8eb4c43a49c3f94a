/*
 * Produces a SignInInjector bound to the stored app component on each create call. The
 * SignInFragment argument is only cast to check its type and is then discarded.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.auth.presentation.signin.SignInFragment;

public final class SignInSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponentImpl component;

    public SignInSubcomponentFactory(final AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(final Object instance) {
        // throws on a null instance
        ((SignInFragment) instance).getClass();
        return new SignInInjector(component);
    }
}
