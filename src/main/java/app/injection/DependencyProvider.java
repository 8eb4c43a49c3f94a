/*
 * On every get(), creates a new CreateEstimateTitleDialogFragmentInjectorFactory over
 * component.self and returns it as an Object.
 */
package app.injection;

import javax.inject.Provider;

public final class DependencyProvider implements Provider<Object> {
    public final AppComponentImpl component;
    public DependencyProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new CreateEstimateTitleDialogFragmentInjectorFactory(component.self);
    }
}
