/*
 * Creates a new ProductDescriptionSubcomponentFactory each time get is called, giving it the
 * appComponentImpl field of the held component rather than the component itself.
 */
package app.injection;

import javax.inject.Provider;

public final class ProductDescriptionSubcomponentFactoryProvider implements Provider<Object> {
    
    public final AppComponentImpl component;

    public ProductDescriptionSubcomponentFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        
        return new ProductDescriptionSubcomponentFactory(component.appComponentImpl);
    }
}
