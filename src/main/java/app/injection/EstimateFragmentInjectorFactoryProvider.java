/*
 * Creates a new EstimateFragmentInjectorFactory from the component's self field each time get
 * runs; nothing is cached.
 */
package app.injection;

import javax.inject.Provider;

public final class EstimateFragmentInjectorFactoryProvider implements Provider<Object> {

    public final AppComponentImpl component;

    public EstimateFragmentInjectorFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new EstimateFragmentInjectorFactory(component.self);
    }
}
