/*
 * Each get() constructs a new ActionsFullOnEstimateSubcomponentFactory from the component's self
 * field, so callers never receive a shared one.
 */
package app.injection;

import javax.inject.Provider;

public final class SubcomponentFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public SubcomponentFactoryProvider(AppComponentImpl appComponent) {
        component = appComponent;
    }

    @Override
    public final Object get() {
        return new ActionsFullOnEstimateSubcomponentFactory(component.self);
    }
}
