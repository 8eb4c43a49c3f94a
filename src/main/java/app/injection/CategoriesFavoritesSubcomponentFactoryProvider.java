/*
 * Supplies a new CategoriesFavoritesSubcomponentFactory on every get call, passing it the
 * appComponentImpl field of the held component, so callers never share one factory instance.
 */
package app.injection;

import javax.inject.Provider;

public final class CategoriesFavoritesSubcomponentFactoryProvider implements Provider<Object> {
    
    public final AppComponentImpl component;

    public CategoriesFavoritesSubcomponentFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        
        return new CategoriesFavoritesSubcomponentFactory(component.appComponentImpl);
    }
}
