/*
 * Hands out a new CheckoutSignUpFragmentInjectorFactory on every get(), constructed from the
 * component's self field; no instance is cached.
 */
package app.injection;

import javax.inject.Provider;

public final class CheckoutSignUpFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public CheckoutSignUpFactoryProvider(AppComponentImpl appComponent) {
        component = appComponent;
    }

    @Override
    public final Object get() {
        return new CheckoutSignUpFragmentInjectorFactory(component.self);
    }
}
