/*
 * Each get produces a new RestorePasswordFragmentInjectorFactory built with the component's self
 * field; no instance is cached.
 */
package app.injection;

import javax.inject.Provider;

public final class RestorePasswordFragmentInjectorFactoryProvider implements Provider<Object> {

    public final AppComponentImpl component;

    public RestorePasswordFragmentInjectorFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new RestorePasswordFragmentInjectorFactory(component.self);
    }
}
