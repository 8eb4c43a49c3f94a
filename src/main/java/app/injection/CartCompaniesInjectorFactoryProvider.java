/*
 * Provider whose get() builds a new CartCompaniesInjectorFactory on every call, passing it the
 * component's self field instead of the component reference held here.
 */
package app.injection;

import javax.inject.Provider;

public final class CartCompaniesInjectorFactoryProvider implements Provider<Object> {

    public final AppComponentImpl appComponent;

    public CartCompaniesInjectorFactoryProvider(AppComponentImpl appComponentImpl) {
        this.appComponent = appComponentImpl;
    }

    @Override
    public final Object get() {
        return new CartCompaniesInjectorFactory(this.appComponent.self);
    }
}
