/*
 * Builds a new SplashInjectorFactory from component.self whenever get() is called, and returns it
 * as an Object.
 */
package app.injection;

import javax.inject.Provider;

public final class LoaderDependencyProvider implements Provider<Object> {
    public final AppComponentImpl component;
    public LoaderDependencyProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new SplashInjectorFactory(component.self);
    }
}
