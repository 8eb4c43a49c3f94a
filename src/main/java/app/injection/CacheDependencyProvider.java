package app.injection;

import provider.Provider2;

public final class CacheDependencyProvider implements Provider2<Object> {
    public final AppComponentImpl component;
    public CacheDependencyProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new GuestProfileFragmentInjectorFactory(component.self);
    }
}
