/*
 * Returns a fresh SignUpInjector using the stored app component for each create call. The
 * SignUpFragment argument only passes through a type-checking cast and is not kept.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.auth.presentation.signup.SignUpFragment;

public final class SignUpSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponentImpl component;

    public SignUpSubcomponentFactory(final AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(final Object instance) {
        // throws on a null instance
        ((SignUpFragment) instance).getClass();
        return new SignUpInjector(component);
    }
}
