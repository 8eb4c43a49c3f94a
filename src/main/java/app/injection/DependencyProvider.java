package app.injection;

import provider.Provider2;

/**
 * Each get() builds a new CreateEstimateTitleDialogFragmentInjectorFactory on component.self;
 * callers cast the Object.
 */
public final class DependencyProvider implements Provider2<Object> {
    public final AppComponentImpl component;
    public DependencyProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new CreateEstimateTitleDialogFragmentInjectorFactory(component.self);
    }
}
