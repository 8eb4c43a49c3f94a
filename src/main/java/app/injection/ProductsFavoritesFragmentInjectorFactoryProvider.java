package app.injection;

import h8.f_2;

/**
 * Every get() builds a fresh ProductsFavoritesFragmentInjectorFactory on
 * component.appComponentImpl, not on component.
 */
public final class ProductsFavoritesFragmentInjectorFactoryProvider implements f_2<Object> {
    
    public final AppComponentImpl component;

    public ProductsFavoritesFragmentInjectorFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        
        return new ProductsFavoritesFragmentInjectorFactory(component.appComponentImpl);
    }
}
