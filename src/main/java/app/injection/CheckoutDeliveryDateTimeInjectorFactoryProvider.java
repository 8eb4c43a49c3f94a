package app.injection;

import app.estimate.api.Provider2;

/**
 * Each get() call builds a new delivery date and time factory from the component's self reference.
 */
public final class CheckoutDeliveryDateTimeInjectorFactoryProvider implements Provider2<Object> {
    public final AppComponentImpl component;

    public CheckoutDeliveryDateTimeInjectorFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override // app.estimate.api.Provider2
    public final Object get() {
        return new CheckoutDeliveryDateTimeInjectorFactory(this.component.self);
    }
}
