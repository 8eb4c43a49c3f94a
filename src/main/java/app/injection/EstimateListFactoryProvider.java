/*
 * Builds a new EstimateListSubcomponentFactory from the component's self field on each get(), so
 * repeated calls give distinct factories.
 */
package app.injection;

import javax.inject.Provider;

public final class EstimateListFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public EstimateListFactoryProvider(AppComponentImpl appComponent) {
        component = appComponent;
    }

    @Override
    public final Object get() {
        return new EstimateListSubcomponentFactory(component.self);
    }
}
