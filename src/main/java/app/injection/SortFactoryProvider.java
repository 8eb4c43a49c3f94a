package app.injection;

import app.estimate.api.Provider2;

/**
 * Every get() returns a new sort injector factory built from component.self.
 */
public final class SortFactoryProvider implements Provider2<Object> {
    public final AppComponentImpl component;

    public SortFactoryProvider(AppComponentImpl appComponent) {
        component = appComponent;
    }

    @Override
    public final Object get() {
        return new SortFragmentInjectorFactory(component.self);
    }
}
