/*
 * Hands out a new CartSubcomponentFactory on every get call, built from the component's
 * appComponentImpl field rather than from the component itself.
 */
package app.injection;

import javax.inject.Provider;

public final class CartSubcomponentFactoryProvider implements Provider<Object> {
    
    public final AppComponentImpl component;

    public CartSubcomponentFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        
        return new CartSubcomponentFactory(component.appComponentImpl);
    }
}
