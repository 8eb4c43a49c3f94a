package app.injection;

import h8.f_2;

/**
 * Every get() returns a new ProductPropertiesSubcomponentFactory bound to
 * component.appComponentImpl, not component.
 */
public final class ProductPropertiesSubcomponentFactoryProvider implements f_2<Object> {
    
    public final AppComponentImpl component;

    public ProductPropertiesSubcomponentFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        
        return new ProductPropertiesSubcomponentFactory(component.appComponentImpl);
    }
}
