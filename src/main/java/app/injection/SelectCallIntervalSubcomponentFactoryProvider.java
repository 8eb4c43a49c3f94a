package app.injection;

import app.estimate.api.Provider2;

public final class SelectCallIntervalSubcomponentFactoryProvider implements Provider2<Object> {
    public final AppComponentImpl component;

    public SelectCallIntervalSubcomponentFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Returns a distinct factory on every call and caches nothing; the result is typed as Object.
     */
    @Override
    public final Object get() {
        return new SelectCallIntervalSubcomponentFactory(component.self);
    }
}
