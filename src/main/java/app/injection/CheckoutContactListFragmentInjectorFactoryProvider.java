/*
 * Produces a new CheckoutContactListFragmentInjectorFactory on every get, built from the
 * component's self field.
 */
package app.injection;

import javax.inject.Provider;

public final class CheckoutContactListFragmentInjectorFactoryProvider implements Provider<Object> {

    public final AppComponentImpl component;

    public CheckoutContactListFragmentInjectorFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // Nothing is cached; two calls give two factories.
        return new CheckoutContactListFragmentInjectorFactory(component.self);
    }
}
