/*
 * get returns a new CheckoutDeliveryDateTimeInjectorFactory over the component's self field on
 * every call. Nothing is cached.
 */
package app.injection;

import javax.inject.Provider;

public final class CheckoutDeliveryDateTimeInjectorFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public CheckoutDeliveryDateTimeInjectorFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override // app.estimate.api.Provider2
    public final Object get() {
        return new CheckoutDeliveryDateTimeInjectorFactory(this.component.self);
    }
}
