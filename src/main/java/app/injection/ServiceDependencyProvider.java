/*
 * Each get() constructs a new CouponsSubcomponentFactory over component.self, returned as a plain
 * Object.
 */
package app.injection;

import javax.inject.Provider;

public final class ServiceDependencyProvider implements Provider<Object> {
    public final AppComponentImpl component;
    public ServiceDependencyProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new CouponsSubcomponentFactory(component.self);
    }
}
