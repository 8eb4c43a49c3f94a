/*
 * get returns a new CartAnaloguesChangeProductQuantityDialogFragmentInjectorFactory built over the
 * component's self field. That factory then creates the injector that fills the fragment.
 */
package app.injection;

import javax.inject.Provider;

public final class CartAnaloguesChangeProductQuantityDialogFragmentSubcomponentFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public CartAnaloguesChangeProductQuantityDialogFragmentSubcomponentFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override // app.estimate.api.Provider2
    public final Object get() {
        return new CartAnaloguesChangeProductQuantityDialogFragmentInjectorFactory(this.component.self);
    }
}
