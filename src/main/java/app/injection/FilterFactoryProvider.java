package app.injection;

import app.estimate.api.Provider2;

/**
 * Every get() returns a new FilterInjectorFactory built from component.self.
 */
public final class FilterFactoryProvider implements Provider2<Object> {
    public final AppComponentImpl component;

    public FilterFactoryProvider(AppComponentImpl appComponent) {
        component = appComponent;
    }

    @Override
    public final Object get() {
        return new FilterInjectorFactory(component.self);
    }
}
