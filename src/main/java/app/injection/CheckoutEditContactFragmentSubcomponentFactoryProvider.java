/*
 * Wraps construction of CheckoutEditContactFragmentSubcomponentFactory, so a new one bound to the
 * component's self field is made on each get call.
 */
package app.injection;

import javax.inject.Provider;

public final class CheckoutEditContactFragmentSubcomponentFactoryProvider implements Provider<Object> {

    public final AppComponentImpl component;

    public CheckoutEditContactFragmentSubcomponentFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new CheckoutEditContactFragmentSubcomponentFactory(component.self);
    }
}
