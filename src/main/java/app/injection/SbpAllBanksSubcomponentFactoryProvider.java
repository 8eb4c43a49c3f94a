package app.injection;

import h8.f_2;

/**
 * Each get() yields a new SbpAllBanksSubcomponentFactory built on component.appComponentImpl, not
 * on component.
 */
public final class SbpAllBanksSubcomponentFactoryProvider implements f_2<Object> {
    
    public final AppComponentImpl component;

    public SbpAllBanksSubcomponentFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        
        return new SbpAllBanksSubcomponentFactory(component.appComponentImpl);
    }
}
