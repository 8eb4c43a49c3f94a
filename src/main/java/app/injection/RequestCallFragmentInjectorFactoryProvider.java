package app.injection;

import app.estimate.api.Provider2;

public final class RequestCallFragmentInjectorFactoryProvider implements Provider2<Object> {
    public final AppComponentImpl component;

    public RequestCallFragmentInjectorFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Nothing is cached: each call returns a distinct factory built from component.self.
     */
    @Override
    public final Object get() {
        return new RequestCallFragmentInjectorFactory(component.self);
    }
}
