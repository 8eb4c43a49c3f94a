package app.injection;

import providers.Provider2;

public final class CheckoutContactDetailsFragmentInjectorFactoryProvider implements Provider2<Object> {

    public final AppComponentImpl component;

    public CheckoutContactDetailsFragmentInjectorFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // A fresh factory on each get(), bound to the component's self reference.
        return new CheckoutContactDetailsFragmentInjectorFactory(component.self);
    }
}
