/*
 * The provider's get builds a CheckoutOverviewFragmentSubcomponentFactory from component.self each
 * time and returns it as a plain Object for the caller to cast.
 */
package app.injection;

import javax.inject.Provider;

public final class CheckoutOverviewFragmentSubcomponentFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public CheckoutOverviewFragmentSubcomponentFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new CheckoutOverviewFragmentSubcomponentFactory(component.self);
    }
}
