/*
 * Provider that returns a new CartSearchCompanyByInnDialogFragmentSubcomponentFactory on every
 * get(). Each one is built from the component's self field, which that factory then uses to make
 * injectors.
 */
package app.injection;

import javax.inject.Provider;

public final class CartSearchCompanyByInnDialogFragmentSubcomponentFactoryProvider implements Provider<Object> {

    public final AppComponentImpl appComponent;

    public CartSearchCompanyByInnDialogFragmentSubcomponentFactoryProvider(AppComponentImpl appComponentImpl) {
        this.appComponent = appComponentImpl;
    }

    @Override
    public final Object get() {
        return new CartSearchCompanyByInnDialogFragmentSubcomponentFactory(this.appComponent.self);
    }
}
