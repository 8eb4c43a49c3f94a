/*
 * Provider whose get() returns a new OrderFilterSubcomponentFactory built from the component's
 * self field, so repeated calls never share a factory.
 */
package app.injection;

import javax.inject.Provider;

public final class OrderFilterSubcomponentFactoryProvider implements Provider<Object> {

    public final AppComponentImpl appComponent;

    public OrderFilterSubcomponentFactoryProvider(AppComponentImpl appComponentImpl) {
        this.appComponent = appComponentImpl;
    }

    @Override
    public final Object get() {
        return new OrderFilterSubcomponentFactory(this.appComponent.self);
    }
}
