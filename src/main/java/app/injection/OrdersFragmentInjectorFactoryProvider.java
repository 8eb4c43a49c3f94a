/*
 * Provider that creates a new OrdersFragmentInjectorFactory from the component's self field each
 * time get() is called.
 */
package app.injection;

import javax.inject.Provider;

public final class OrdersFragmentInjectorFactoryProvider implements Provider<Object> {

    public final AppComponentImpl appComponent;

    public OrdersFragmentInjectorFactoryProvider(AppComponentImpl appComponentImpl) {
        this.appComponent = appComponentImpl;
    }

    @Override
    public final Object get() {
        return new OrdersFragmentInjectorFactory(this.appComponent.self);
    }
}
