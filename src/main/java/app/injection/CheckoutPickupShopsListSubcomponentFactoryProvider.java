package app.injection;

import h8.f_2;

/**
 * Each get() builds a fresh CheckoutPickupShopsListSubcomponentFactory from
 * component.appComponentImpl rather than component itself.
 */
public final class CheckoutPickupShopsListSubcomponentFactoryProvider implements f_2<Object> {
    
    public final AppComponentImpl component;

    public CheckoutPickupShopsListSubcomponentFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        
        return new CheckoutPickupShopsListSubcomponentFactory(component.appComponentImpl);
    }
}
