package app.injection;

import app.estimate.api.Provider2;

/**
 * Every get() returns a new payment types factory built from component.self.
 */
public final class CheckoutPaymentTypesFactoryProvider implements Provider2<Object> {
    public final AppComponentImpl component;

    public CheckoutPaymentTypesFactoryProvider(AppComponentImpl appComponent) {
        component = appComponent;
    }

    @Override
    public final Object get() {
        return new CheckoutPaymentTypesSubcomponentFactory(component.self);
    }
}
