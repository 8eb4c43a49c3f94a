/*
 * get() creates a fresh ComparisonListsFragmentInjectorFactory from component.self on each call
 * and hands it back as an untyped Object.
 */
package app.injection;

import javax.inject.Provider;

public final class HelperDependencyProvider implements Provider<Object> {
    public final AppComponentImpl component;
    public HelperDependencyProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new ComparisonListsFragmentInjectorFactory(component.self);
    }
}
