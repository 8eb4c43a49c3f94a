/*
 * Each get() returns a new SelectSearchCategoryInjectorFactory over component.self as an Object.
 */
package app.injection;

import javax.inject.Provider;

public final class RouterDependencyProvider implements Provider<Object> {
    public final AppComponentImpl component;
    public RouterDependencyProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new SelectSearchCategoryInjectorFactory(component.self);
    }
}
