/*
 * get creates a new CheckoutDeliveryOptionsInjectorFactory from the component's self field each
 * time it is called.
 */
package app.injection;

import javax.inject.Provider;

public final class CheckoutDeliveryOptionsInjectorFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public CheckoutDeliveryOptionsInjectorFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override // app.estimate.api.Provider2
    public final Object get() {
        return new CheckoutDeliveryOptionsInjectorFactory(this.component.self);
    }
}
