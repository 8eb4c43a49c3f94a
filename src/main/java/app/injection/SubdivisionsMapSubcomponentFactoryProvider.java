/*
 * Creates a SubdivisionsMapSubcomponentFactory on every get call from the held component's
 * appComponentImpl field, so each caller receives a separate factory instance.
 */
package app.injection;

import javax.inject.Provider;

public final class SubdivisionsMapSubcomponentFactoryProvider implements Provider<Object> {
    
    public final AppComponentImpl component;

    public SubdivisionsMapSubcomponentFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        
        return new SubdivisionsMapSubcomponentFactory(component.appComponentImpl);
    }
}
