package app.injection;

import app.estimate.api.InstanceProvider;

/**
 * get() builds a new factory each call, bound to appComponent.self.
 */
public final class OrderFragmentInjectorFactoryProvider implements InstanceProvider<Object> {

    public final AppComponentImpl appComponent;

    public OrderFragmentInjectorFactoryProvider(AppComponentImpl appComponentImpl) {
        this.appComponent = appComponentImpl;
    }

    @Override
    public final Object get() {
        return new OrderFragmentInjectorFactory(this.appComponent.self);
    }
}
