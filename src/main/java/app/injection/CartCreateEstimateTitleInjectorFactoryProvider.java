/*
 * Each get call constructs a new CartCreateEstimateTitleInjectorFactory from component.self; the
 * result is typed Object, so callers cast it.
 */
package app.injection;

import javax.inject.Provider;

public final class CartCreateEstimateTitleInjectorFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public CartCreateEstimateTitleInjectorFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new CartCreateEstimateTitleInjectorFactory(component.self);
    }
}
