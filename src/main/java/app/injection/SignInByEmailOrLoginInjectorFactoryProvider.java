package app.injection;

import providers.Provider2;

public final class SignInByEmailOrLoginInjectorFactoryProvider implements Provider2<Object> {

    public final AppComponentImpl component;

    public SignInByEmailOrLoginInjectorFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // Each call yields a new factory; this provider holds no cached instance.
        return new SignInByEmailOrLoginInjectorFactory(component.self);
    }
}
