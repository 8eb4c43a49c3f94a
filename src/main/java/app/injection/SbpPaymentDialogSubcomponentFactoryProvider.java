package app.injection;

import h8.f_2;

/**
 * Each get() builds a new SbpPaymentDialogSubcomponentFactory on component.appComponentImpl, not
 * on component itself.
 */
public final class SbpPaymentDialogSubcomponentFactoryProvider implements f_2<Object> {
    
    public final AppComponentImpl component;

    public SbpPaymentDialogSubcomponentFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        
        return new SbpPaymentDialogSubcomponentFactory(component.appComponentImpl);
    }
}
