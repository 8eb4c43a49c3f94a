package app.injection;

import app.estimate.api.Provider2;

/**
 * Every get() returns a new ActionsFullOnEstimateSubcomponentFactory built from component.self.
 */
public final class SubcomponentFactoryProvider implements Provider2<Object> {
    public final AppComponentImpl component;

    public SubcomponentFactoryProvider(AppComponentImpl appComponent) {
        component = appComponent;
    }

    @Override
    public final Object get() {
        return new ActionsFullOnEstimateSubcomponentFactory(component.self);
    }
}
