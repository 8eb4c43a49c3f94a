/*
 * Supplies a fresh CartChangeQuantityInjectorFactory on every get call, built from the component's
 * self field rather than the component reference itself.
 */
package app.injection;

import javax.inject.Provider;

public final class CartChangeQuantityInjectorFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public CartChangeQuantityInjectorFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new CartChangeQuantityInjectorFactory(component.self);
    }
}
