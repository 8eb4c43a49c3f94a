package app.injection;

import provider.Provider2;

/**
 * Each get() builds a new CouponsSubcomponentFactory on component.self; callers cast the Object.
 */
public final class ServiceDependencyProvider implements Provider2<Object> {
    public final AppComponentImpl component;
    public ServiceDependencyProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new CouponsSubcomponentFactory(component.self);
    }
}
