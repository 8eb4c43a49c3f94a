package app.injection;

import app.estimate.api.Provider2;

/**
 * Hands out injector factories for the customer photos viewer. Nothing is cached, so each get()
 * call builds a new one.
 */
public final class CustomerPhotosViewerInjectorFactoryProvider implements Provider2<Object> {
    public final AppComponentImpl component;

    public CustomerPhotosViewerInjectorFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override // app.estimate.api.Provider2
    public final Object get() {
        return new CustomerPhotosViewerInjectorFactory(this.component.self);
    }
}
