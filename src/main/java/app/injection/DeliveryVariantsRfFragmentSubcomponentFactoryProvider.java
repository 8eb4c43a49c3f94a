/*
 * On each get call, builds a new DeliveryVariantsRfFragmentSubcomponentFactory from the held
 * component's appComponentImpl field; the provider itself keeps only that component reference.
 */
package app.injection;

import javax.inject.Provider;

public final class DeliveryVariantsRfFragmentSubcomponentFactoryProvider implements Provider<Object> {
    
    public final AppComponentImpl component;

    public DeliveryVariantsRfFragmentSubcomponentFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        
        return new DeliveryVariantsRfFragmentSubcomponentFactory(component.appComponentImpl);
    }
}
