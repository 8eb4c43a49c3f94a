/*
 * Yields a new RequestCallFragmentInjectorFactory per get call, constructed with component.self;
 * no instance is cached between calls.
 */
package app.injection;

import javax.inject.Provider;

public final class RequestCallFragmentInjectorFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public RequestCallFragmentInjectorFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new RequestCallFragmentInjectorFactory(component.self);
    }
}
