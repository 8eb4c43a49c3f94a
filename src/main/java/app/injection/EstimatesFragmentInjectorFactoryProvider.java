package app.injection;

import providers.Provider2;

public final class EstimatesFragmentInjectorFactoryProvider implements Provider2<Object> {

    public final AppComponentImpl component;

    public EstimatesFragmentInjectorFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // A new factory per get(); nothing is cached in this provider.
        return new EstimatesFragmentInjectorFactory(component.self);
    }
}
