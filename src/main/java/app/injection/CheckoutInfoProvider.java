/*
 * Returns a new CheckoutServicesSubcomponentFactory on each get(), built from the component's self
 * field, so callers never share one.
 */
package app.injection;

import javax.inject.Provider;

public final class CheckoutInfoProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public CheckoutInfoProvider(AppComponentImpl appComponent) {
        component = appComponent;
    }

    @Override
    public final Object get() {
        return new CheckoutServicesSubcomponentFactory(component.self);
    }
}
