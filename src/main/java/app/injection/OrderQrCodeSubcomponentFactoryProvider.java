/*
 * Answers each get call with a new OrderQrCodeSubcomponentFactory built from the component's
 * appComponentImpl field; no instance is cached between calls.
 */
package app.injection;

import javax.inject.Provider;

public final class OrderQrCodeSubcomponentFactoryProvider implements Provider<Object> {
    
    public final AppComponentImpl component;

    public OrderQrCodeSubcomponentFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        
        return new OrderQrCodeSubcomponentFactory(component.appComponentImpl);
    }
}
