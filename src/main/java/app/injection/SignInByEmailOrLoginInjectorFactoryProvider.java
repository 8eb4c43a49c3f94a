/*
 * Creates a new SignInByEmailOrLoginInjectorFactory from the component's self field whenever get
 * is called, and returns it typed as Object.
 */
package app.injection;

import javax.inject.Provider;

public final class SignInByEmailOrLoginInjectorFactoryProvider implements Provider<Object> {

    public final AppComponentImpl component;

    public SignInByEmailOrLoginInjectorFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new SignInByEmailOrLoginInjectorFactory(component.self);
    }
}
