package app.injection;

import providers.Provider2;

public final class EstimateFragmentInjectorFactoryProvider implements Provider2<Object> {

    public final AppComponentImpl component;

    public EstimateFragmentInjectorFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // A new EstimateFragmentInjectorFactory per call; nothing is cached.
        return new EstimateFragmentInjectorFactory(component.self);
    }
}
