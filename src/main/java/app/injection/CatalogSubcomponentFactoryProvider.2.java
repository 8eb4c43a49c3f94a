package app.injection;

import app.estimate.api.Provider2;

/**
 * Each get() call builds a new catalog subcomponent factory from the component's self reference.
 */
public final class CatalogSubcomponentFactoryProvider implements Provider2<Object> {
    public final AppComponentImpl component;

    public CatalogSubcomponentFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override // app.estimate.api.Provider2
    public final Object get() {
        return new CatalogSubcomponentFactory(this.component.self);
    }
}
