/*
 * Supplies, on each get(), a new GuestProfileFragmentInjectorFactory built from the component's
 * self reference, returned as a plain Object.
 */
package app.injection;

import javax.inject.Provider;

public final class CacheDependencyProvider implements Provider<Object> {
    public final AppComponentImpl component;
    public CacheDependencyProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new GuestProfileFragmentInjectorFactory(component.self);
    }
}
