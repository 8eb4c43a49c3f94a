package app.injection;

import h8.f_2;

/**
 * Each get() creates a fresh CatalogSubcomponentFactory from component.appComponentImpl, not from
 * component.
 */
public final class CatalogSubcomponentFactoryProvider implements f_2<Object> {
    
    public final AppComponentImpl component;

    public CatalogSubcomponentFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        
        return new CatalogSubcomponentFactory(component.appComponentImpl);
    }
}
