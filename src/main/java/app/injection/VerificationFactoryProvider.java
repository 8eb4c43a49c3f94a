package app.injection;

import app.estimate.api.Provider2;

/**
 * Every get() returns a new verification injector factory built from component.self.
 */
public final class VerificationFactoryProvider implements Provider2<Object> {
    public final AppComponentImpl component;

    public VerificationFactoryProvider(AppComponentImpl appComponent) {
        component = appComponent;
    }

    @Override
    public final Object get() {
        return new VerificationFragmentInjectorFactory(component.self);
    }
}
