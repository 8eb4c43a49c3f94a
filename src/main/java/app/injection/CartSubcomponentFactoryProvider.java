package app.injection;

import h8.f_2;

/**
 * Each get() makes a new CartSubcomponentFactory from component.appComponentImpl rather than
 * component.
 */
public final class CartSubcomponentFactoryProvider implements f_2<Object> {
    
    public final AppComponentImpl component;

    public CartSubcomponentFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        
        return new CartSubcomponentFactory(component.appComponentImpl);
    }
}
