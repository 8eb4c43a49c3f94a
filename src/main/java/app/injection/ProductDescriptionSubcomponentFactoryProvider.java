package app.injection;

import h8.f_2;

/**
 * Each get() creates a new ProductDescriptionSubcomponentFactory from component.appComponentImpl,
 * not from component.
 */
public final class ProductDescriptionSubcomponentFactoryProvider implements f_2<Object> {
    
    public final AppComponentImpl component;

    public ProductDescriptionSubcomponentFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        
        return new ProductDescriptionSubcomponentFactory(component.appComponentImpl);
    }
}
