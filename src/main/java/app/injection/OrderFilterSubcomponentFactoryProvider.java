package app.injection;

import app.estimate.api.InstanceProvider;

/**
 * get() returns a new factory per call, bound to appComponent.self.
 */
public final class OrderFilterSubcomponentFactoryProvider implements InstanceProvider<Object> {

    public final AppComponentImpl appComponent;

    public OrderFilterSubcomponentFactoryProvider(AppComponentImpl appComponentImpl) {
        this.appComponent = appComponentImpl;
    }

    @Override
    public final Object get() {
        return new OrderFilterSubcomponentFactory(this.appComponent.self);
    }
}
