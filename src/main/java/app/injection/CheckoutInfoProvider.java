package app.injection;

import app.estimate.api.Provider2;

/**
 * Every get() returns a new CheckoutServicesSubcomponentFactory built from component.self.
 */
public final class CheckoutInfoProvider implements Provider2<Object> {
    public final AppComponentImpl component;

    public CheckoutInfoProvider(AppComponentImpl appComponent) {
        component = appComponent;
    }

    @Override
    public final Object get() {
        return new CheckoutServicesSubcomponentFactory(component.self);
    }
}
