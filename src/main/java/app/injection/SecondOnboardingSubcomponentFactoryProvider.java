package app.injection;

import h8.f_2;

/**
 * Each get() returns a new SecondOnboardingSubcomponentFactory built on component.appComponentImpl
 * rather than component.
 */
public final class SecondOnboardingSubcomponentFactoryProvider implements f_2<Object> {
    
    public final AppComponentImpl component;

    public SecondOnboardingSubcomponentFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        
        return new SecondOnboardingSubcomponentFactory(component.appComponentImpl);
    }
}
