/*
 * Every get call returns a fresh SbpAllBanksSubcomponentFactory constructed from the component's
 * appComponentImpl field; the provider caches nothing besides the component.
 */
package app.injection;

import javax.inject.Provider;

public final class SbpAllBanksSubcomponentFactoryProvider implements Provider<Object> {
    
    public final AppComponentImpl component;

    public SbpAllBanksSubcomponentFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        
        return new SbpAllBanksSubcomponentFactory(component.appComponentImpl);
    }
}
