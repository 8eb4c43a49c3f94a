/*
 * Each get() returns a new CompareFragmentInjectorFactory made from component.self, typed only as
 * Object.
 */
package app.injection;

import javax.inject.Provider;

public final class ConverterDependencyProvider implements Provider<Object> {
    public final AppComponentImpl component;
    public ConverterDependencyProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new CompareFragmentInjectorFactory(component.self);
    }
}
