package app.injection;

import provider.Provider2;

public final class ConverterDependencyProvider implements Provider2<Object> {
    public final AppComponentImpl component;
    public ConverterDependencyProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new CompareFragmentInjectorFactory(component.self);
    }
}
