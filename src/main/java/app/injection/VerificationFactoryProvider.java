/*
 * Returns a new VerificationFragmentInjectorFactory built from the component's self field on each
 * get(), never a cached one.
 */
package app.injection;

import javax.inject.Provider;

public final class VerificationFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public VerificationFactoryProvider(AppComponentImpl appComponent) {
        component = appComponent;
    }

    @Override
    public final Object get() {
        return new VerificationFragmentInjectorFactory(component.self);
    }
}
