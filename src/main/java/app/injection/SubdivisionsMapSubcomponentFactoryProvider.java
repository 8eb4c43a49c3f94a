package app.injection;

import h8.f_2;

/**
 * Each get() returns a fresh SubdivisionsMapSubcomponentFactory, built on
 * component.appComponentImpl rather than component.
 */
public final class SubdivisionsMapSubcomponentFactoryProvider implements f_2<Object> {
    
    public final AppComponentImpl component;

    public SubdivisionsMapSubcomponentFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        
        return new SubdivisionsMapSubcomponentFactory(component.appComponentImpl);
    }
}
