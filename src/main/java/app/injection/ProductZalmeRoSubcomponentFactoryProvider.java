/*
 * get returns a new ProductZalmeRoSubcomponentFactory built from the component's self field each
 * time. Results are not cached.
 */
package app.injection;

import javax.inject.Provider;

public final class ProductZalmeRoSubcomponentFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public ProductZalmeRoSubcomponentFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override // app.estimate.api.Provider2
    public final Object get() {
        return new ProductZalmeRoSubcomponentFactory(this.component.self);
    }
}
