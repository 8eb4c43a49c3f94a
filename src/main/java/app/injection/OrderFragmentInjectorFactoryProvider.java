/*
 * Each get() call constructs a new OrderFragmentInjectorFactory, passing it the app component's
 * self field instead of the reference held here.
 */
package app.injection;

import javax.inject.Provider;

public final class OrderFragmentInjectorFactoryProvider implements Provider<Object> {

    public final AppComponentImpl appComponent;

    public OrderFragmentInjectorFactoryProvider(AppComponentImpl appComponentImpl) {
        this.appComponent = appComponentImpl;
    }

    @Override
    public final Object get() {
        return new OrderFragmentInjectorFactory(this.appComponent.self);
    }
}
