/*
 * Builds a new ProductsFavoritesFragmentInjectorFactory on every get call, passing the component's
 * appComponentImpl field, so each caller gets its own factory over that object.
 */
package app.injection;

import javax.inject.Provider;

public final class ProductsFavoritesFragmentInjectorFactoryProvider implements Provider<Object> {
    
    public final AppComponentImpl component;

    public ProductsFavoritesFragmentInjectorFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        
        return new ProductsFavoritesFragmentInjectorFactory(component.appComponentImpl);
    }
}
