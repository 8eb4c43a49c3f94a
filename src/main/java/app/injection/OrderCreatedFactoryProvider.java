/*
 * Each call to get() makes a distinct OrderCreatedSubcomponentFactory from the component's self
 * field; nothing is kept between calls.
 */
package app.injection;

import javax.inject.Provider;

public final class OrderCreatedFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public OrderCreatedFactoryProvider(AppComponentImpl appComponent) {
        component = appComponent;
    }

    @Override
    public final Object get() {
        return new OrderCreatedSubcomponentFactory(component.self);
    }
}
