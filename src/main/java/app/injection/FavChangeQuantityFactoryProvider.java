package app.injection;

import app.estimate.api.Provider2;

/**
 * Every get() returns a new FavChangeQuantitySubcomponentFactory built from component.self.
 */
public final class FavChangeQuantityFactoryProvider implements Provider2<Object> {
    public final AppComponentImpl component;

    public FavChangeQuantityFactoryProvider(AppComponentImpl appComponent) {
        component = appComponent;
    }

    @Override
    public final Object get() {
        return new FavChangeQuantitySubcomponentFactory(component.self);
    }
}
