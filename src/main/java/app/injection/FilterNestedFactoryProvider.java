package app.injection;

import app.estimate.api.Provider2;

/**
 * Every get() returns a new FilterNestedInjectorFactory built from component.self.
 */
public final class FilterNestedFactoryProvider implements Provider2<Object> {
    public final AppComponentImpl component;

    public FilterNestedFactoryProvider(AppComponentImpl appComponent) {
        component = appComponent;
    }

    @Override
    public final Object get() {
        return new FilterNestedInjectorFactory(component.self);
    }
}
