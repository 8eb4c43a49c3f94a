/*
 * Each get() returns a new CartInfoDialogSubcomponentFactory made from the component's self field,
 * so two get() calls yield two separate factories.
 */
package app.injection;

import javax.inject.Provider;

public final class CartInfoDialogSubcomponentFactoryProvider implements Provider<Object> {

    public final AppComponentImpl appComponent;

    public CartInfoDialogSubcomponentFactoryProvider(AppComponentImpl appComponentImpl) {
        this.appComponent = appComponentImpl;
    }

    @Override
    public final Object get() {
        return new CartInfoDialogSubcomponentFactory(this.appComponent.self);
    }
}
