/*
 * Each get() returns a newly made FavChangeQuantitySubcomponentFactory tied to the component's
 * self field, never a cached one.
 */
package app.injection;

import javax.inject.Provider;

public final class FavChangeQuantityFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public FavChangeQuantityFactoryProvider(AppComponentImpl appComponent) {
        component = appComponent;
    }

    @Override
    public final Object get() {
        return new FavChangeQuantitySubcomponentFactory(component.self);
    }
}
