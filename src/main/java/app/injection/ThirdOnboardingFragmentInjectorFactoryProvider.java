/*
 * Builds a new ThirdOnboardingFragmentInjectorFactory from component.self on every get and hands
 * it back as an untyped Object.
 */
package app.injection;

import javax.inject.Provider;

public final class ThirdOnboardingFragmentInjectorFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public ThirdOnboardingFragmentInjectorFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new ThirdOnboardingFragmentInjectorFactory(component.self);
    }
}
