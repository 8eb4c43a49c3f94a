package app.injection;

import providers.Provider2;

public final class CheckoutEditContactFragmentSubcomponentFactoryProvider implements Provider2<Object> {

    public final AppComponentImpl component;

    public CheckoutEditContactFragmentSubcomponentFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // Each get() returns a new subcomponent factory over component.self, never a cached one.
        return new CheckoutEditContactFragmentSubcomponentFactory(component.self);
    }
}
