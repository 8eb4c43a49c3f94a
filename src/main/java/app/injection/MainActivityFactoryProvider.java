package app.injection;

import app.estimate.api.Provider2;

/**
 * Every get() returns a new MainActivitySubcomponentFactory built from component.self.
 */
public final class MainActivityFactoryProvider implements Provider2<Object> {
    public final AppComponentImpl component;

    public MainActivityFactoryProvider(AppComponentImpl appComponent) {
        component = appComponent;
    }

    @Override
    public final Object get() {
        return new MainActivitySubcomponentFactory(component.self);
    }
}
