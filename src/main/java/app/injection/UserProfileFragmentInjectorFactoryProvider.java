/*
 * Constructs a UserProfileFragmentInjectorFactory with component.self each time get runs; no
 * instance is reused across calls.
 */
package app.injection;

import javax.inject.Provider;

public final class UserProfileFragmentInjectorFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public UserProfileFragmentInjectorFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new UserProfileFragmentInjectorFactory(component.self);
    }
}
