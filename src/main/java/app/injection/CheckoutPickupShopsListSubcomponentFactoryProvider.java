/*
 * Creates a CheckoutPickupShopsListSubcomponentFactory per get call from the component's
 * appComponentImpl field; the provider holds only the component and no cached factory.
 */
package app.injection;

import javax.inject.Provider;

public final class CheckoutPickupShopsListSubcomponentFactoryProvider implements Provider<Object> {
    
    public final AppComponentImpl component;

    public CheckoutPickupShopsListSubcomponentFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        
        return new CheckoutPickupShopsListSubcomponentFactory(component.appComponentImpl);
    }
}
