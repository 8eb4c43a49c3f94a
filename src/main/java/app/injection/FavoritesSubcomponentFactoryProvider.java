/*
 * Returns a separate FavoritesSubcomponentFactory for each get call, built from the component's
 * appComponentImpl field instead of the component itself.
 */
package app.injection;

import javax.inject.Provider;

public final class FavoritesSubcomponentFactoryProvider implements Provider<Object> {
    
    public final AppComponentImpl component;

    public FavoritesSubcomponentFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        
        return new FavoritesSubcomponentFactory(component.appComponentImpl);
    }
}
