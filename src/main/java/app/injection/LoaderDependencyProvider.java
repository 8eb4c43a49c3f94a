package app.injection;

import provider.Provider2;

public final class LoaderDependencyProvider implements Provider2<Object> {
    public final AppComponentImpl component;
    public LoaderDependencyProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new SplashInjectorFactory(component.self);
    }
}
