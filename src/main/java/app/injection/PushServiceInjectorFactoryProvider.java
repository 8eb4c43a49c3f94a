/*
 * Creates a new PushServiceInjectorFactory from component.self on each get call and returns it
 * typed as Object.
 */
package app.injection;

import javax.inject.Provider;

public final class PushServiceInjectorFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public PushServiceInjectorFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new PushServiceInjectorFactory(component.self);
    }
}
