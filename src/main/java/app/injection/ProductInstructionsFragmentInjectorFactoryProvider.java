/*
 * Supplies a ProductInstructionsFragmentInjectorFactory per get call, built from the component's
 * appComponentImpl field; callers receive a distinct factory instance every time.
 */
package app.injection;

import javax.inject.Provider;

public final class ProductInstructionsFragmentInjectorFactoryProvider implements Provider<Object> {
    
    public final AppComponentImpl component;

    public ProductInstructionsFragmentInjectorFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        
        return new ProductInstructionsFragmentInjectorFactory(component.appComponentImpl);
    }
}
