package app.injection;

import provider.Provider2;

/**
 * Each get() builds a new CouponsInfoFragmentInjectorFactory on component.self; callers cast the
 * Object.
 */
public final class TrackerDependencyProvider implements Provider2<Object> {
    public final AppComponentImpl component;
    public TrackerDependencyProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new CouponsInfoFragmentInjectorFactory(component.self);
    }
}
