/*
 * Each get call returns a fresh CatalogSubcomponentFactory constructed from the component's
 * appComponentImpl field; nothing is cached between calls.
 */
package app.injection;

import javax.inject.Provider;

public final class CatalogSubcomponentFactoryProvider implements Provider<Object> {
    
    public final AppComponentImpl component;

    public CatalogSubcomponentFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        
        return new CatalogSubcomponentFactory(component.appComponentImpl);
    }
}
