/*
 * Each get call constructs a new ProductPropertiesSubcomponentFactory from the held component's
 * appComponentImpl field, keeping nothing between calls besides the component reference.
 */
package app.injection;

import javax.inject.Provider;

public final class ProductPropertiesSubcomponentFactoryProvider implements Provider<Object> {
    
    public final AppComponentImpl component;

    public ProductPropertiesSubcomponentFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        
        return new ProductPropertiesSubcomponentFactory(component.appComponentImpl);
    }
}
