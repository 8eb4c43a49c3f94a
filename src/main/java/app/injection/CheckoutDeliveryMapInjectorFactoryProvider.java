package app.injection;

import app.estimate.api.Provider2;

public final class CheckoutDeliveryMapInjectorFactoryProvider implements Provider2<Object> {
    public final AppComponentImpl component;

    public CheckoutDeliveryMapInjectorFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Each call builds a new factory from component.self; callers must cast the returned Object.
     */
    @Override
    public final Object get() {
        return new CheckoutDeliveryMapInjectorFactory(component.self);
    }
}
