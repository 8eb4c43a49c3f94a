/*
 * get() constructs a new CatalogSearchFragmentInjectorFactory on component.self every time and
 * exposes it only as an Object.
 */
package app.injection;

import javax.inject.Provider;

public final class NotifierDependencyProvider implements Provider<Object> {
    public final AppComponentImpl component;
    public NotifierDependencyProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new CatalogSearchFragmentInjectorFactory(component.self);
    }
}
