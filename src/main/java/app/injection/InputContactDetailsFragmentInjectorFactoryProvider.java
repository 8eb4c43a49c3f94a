package app.injection;

import providers.Provider2;

public final class InputContactDetailsFragmentInjectorFactoryProvider implements Provider2<Object> {

    public final AppComponentImpl component;

    public InputContactDetailsFragmentInjectorFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // Each get() builds a fresh factory bound to the component's self reference.
        return new InputContactDetailsFragmentInjectorFactory(component.self);
    }
}
