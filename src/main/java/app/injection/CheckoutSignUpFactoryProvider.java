package app.injection;

import app.estimate.api.Provider2;

/**
 * Every get() returns a new CheckoutSignUpFragmentInjectorFactory built from component.self.
 */
public final class CheckoutSignUpFactoryProvider implements Provider2<Object> {
    public final AppComponentImpl component;

    public CheckoutSignUpFactoryProvider(AppComponentImpl appComponent) {
        component = appComponent;
    }

    @Override
    public final Object get() {
        return new CheckoutSignUpFragmentInjectorFactory(component.self);
    }
}
