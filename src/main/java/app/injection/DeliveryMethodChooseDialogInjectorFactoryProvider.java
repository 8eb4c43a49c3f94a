/*
 * Constructs a DeliveryMethodChooseDialogInjectorFactory from component.self whenever get is
 * invoked. Instances are not reused across calls, and the return type is Object.
 */
package app.injection;

import javax.inject.Provider;

public final class DeliveryMethodChooseDialogInjectorFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public DeliveryMethodChooseDialogInjectorFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new DeliveryMethodChooseDialogInjectorFactory(component.self);
    }
}
