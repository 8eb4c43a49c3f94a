/*
 * Returns a new SbpPaymentDialogSubcomponentFactory for each get call, passing it the held
 * component's appComponentImpl field instead of the component.
 */
package app.injection;

import javax.inject.Provider;

public final class SbpPaymentDialogSubcomponentFactoryProvider implements Provider<Object> {
    
    public final AppComponentImpl component;

    public SbpPaymentDialogSubcomponentFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        
        return new SbpPaymentDialogSubcomponentFactory(component.appComponentImpl);
    }
}
