package app.injection;

import providers.Provider2;

public final class ProfileCreateEstimateTitleSubcomponentFactoryProvider implements Provider2<Object> {

    public final AppComponentImpl component;

    public ProfileCreateEstimateTitleSubcomponentFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // Builds a new factory per call; repeated get() calls never return the same object.
        return new ProfileCreateEstimateTitleSubcomponentFactory(component.self);
    }
}
