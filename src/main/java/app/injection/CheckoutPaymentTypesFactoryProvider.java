/*
 * Each get() builds a new CheckoutPaymentTypesSubcomponentFactory from the component's self field;
 * that factory in turn yields injectors for the payment-types fragment.
 */
package app.injection;

import javax.inject.Provider;

public final class CheckoutPaymentTypesFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public CheckoutPaymentTypesFactoryProvider(AppComponentImpl appComponent) {
        component = appComponent;
    }

    @Override
    public final Object get() {
        return new CheckoutPaymentTypesSubcomponentFactory(component.self);
    }
}
