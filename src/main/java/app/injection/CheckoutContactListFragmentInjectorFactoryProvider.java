package app.injection;

import providers.Provider2;

public final class CheckoutContactListFragmentInjectorFactoryProvider implements Provider2<Object> {

    public final AppComponentImpl component;

    public CheckoutContactListFragmentInjectorFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // Returns a new factory on every get(), bound to the component's self reference.
        return new CheckoutContactListFragmentInjectorFactory(component.self);
    }
}
