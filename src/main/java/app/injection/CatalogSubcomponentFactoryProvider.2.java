/*
 * Each get call creates a new CatalogSubcomponentFactory from the component's self field, with no
 * caching.
 */
package app.injection;

import javax.inject.Provider;

public final class CatalogSubcomponentFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public CatalogSubcomponentFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override // app.estimate.api.Provider2
    public final Object get() {
        return new CatalogSubcomponentFactory(this.component.self);
    }
}
