/*
 * Answers each get call with a new SecondOnboardingSubcomponentFactory built from the component's
 * appComponentImpl field; nothing is cached between calls.
 */
package app.injection;

import javax.inject.Provider;

public final class SecondOnboardingSubcomponentFactoryProvider implements Provider<Object> {
    
    public final AppComponentImpl component;

    public SecondOnboardingSubcomponentFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        
        return new SecondOnboardingSubcomponentFactory(component.appComponentImpl);
    }
}
