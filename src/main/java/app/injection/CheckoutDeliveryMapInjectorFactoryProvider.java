/*
 * Returns a newly made CheckoutDeliveryMapInjectorFactory on each get, constructed with
 * component.self; nothing is cached between calls.
 */
package app.injection;

import javax.inject.Provider;

public final class CheckoutDeliveryMapInjectorFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public CheckoutDeliveryMapInjectorFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new CheckoutDeliveryMapInjectorFactory(component.self);
    }
}
