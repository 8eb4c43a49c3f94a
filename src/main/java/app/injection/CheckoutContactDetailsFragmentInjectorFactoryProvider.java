/*
 * Each get call creates a new CheckoutContactDetailsFragmentInjectorFactory over the component's
 * self field.
 */
package app.injection;

import javax.inject.Provider;

public final class CheckoutContactDetailsFragmentInjectorFactoryProvider implements Provider<Object> {

    public final AppComponentImpl component;

    public CheckoutContactDetailsFragmentInjectorFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // Typed as Object, so callers must cast the result themselves.
        return new CheckoutContactDetailsFragmentInjectorFactory(component.self);
    }
}
