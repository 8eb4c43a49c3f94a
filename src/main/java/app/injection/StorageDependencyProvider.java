/*
 * get() builds a new CalculatorDeliverySubcomponentFactory from component.self on every call. That
 * factory later creates injectors over the same component.
 */
package app.injection;

import javax.inject.Provider;

public final class StorageDependencyProvider implements Provider<Object> {
    public final AppComponentImpl component;
    public StorageDependencyProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new CalculatorDeliverySubcomponentFactory(component.self);
    }
}
