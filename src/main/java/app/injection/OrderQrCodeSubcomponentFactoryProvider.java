package app.injection;

import h8.f_2;

/**
 * Each get() returns a new OrderQrCodeSubcomponentFactory built on component.appComponentImpl, not
 * component.
 */
public final class OrderQrCodeSubcomponentFactoryProvider implements f_2<Object> {
    
    public final AppComponentImpl component;

    public OrderQrCodeSubcomponentFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        
        return new OrderQrCodeSubcomponentFactory(component.appComponentImpl);
    }
}
