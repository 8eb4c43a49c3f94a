/*
 * Each get call builds a new CustomerPhotosViewerInjectorFactory over the component's self field,
 * without caching.
 */
package app.injection;

import javax.inject.Provider;

public final class CustomerPhotosViewerInjectorFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public CustomerPhotosViewerInjectorFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override // app.estimate.api.Provider2
    public final Object get() {
        return new CustomerPhotosViewerInjectorFactory(this.component.self);
    }
}
