package app.injection;

import providers.Provider2;

public final class RestorePasswordFragmentInjectorFactoryProvider implements Provider2<Object> {

    public final AppComponentImpl component;

    public RestorePasswordFragmentInjectorFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // Each call builds a separate factory around component.self.
        return new RestorePasswordFragmentInjectorFactory(component.self);
    }
}
