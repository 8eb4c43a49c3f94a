/*
 * Every get call yields a new MenuBottomSheetSubcomponentFactory created from the component's
 * appComponentImpl field, so no factory instance is cached or shared here.
 */
package app.injection;

import javax.inject.Provider;

public final class MenuBottomSheetSubcomponentFactoryProvider implements Provider<Object> {
    
    public final AppComponentImpl component;

    public MenuBottomSheetSubcomponentFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        
        return new MenuBottomSheetSubcomponentFactory(component.appComponentImpl);
    }
}
