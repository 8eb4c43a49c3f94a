package app.injection;

import app.estimate.api.Provider2;

/**
 * Every get() returns a new OrderCreatedSubcomponentFactory built from component.self.
 */
public final class OrderCreatedFactoryProvider implements Provider2<Object> {
    public final AppComponentImpl component;

    public OrderCreatedFactoryProvider(AppComponentImpl appComponent) {
        component = appComponent;
    }

    @Override
    public final Object get() {
        return new OrderCreatedSubcomponentFactory(component.self);
    }
}
