/*
 * On each get() it returns a new ActionsLocalStageDialogFragmentInjectorFactory built from the
 * component's self field, so nothing is cached.
 */
package app.injection;

import javax.inject.Provider;

public final class CartInfoProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public CartInfoProvider(AppComponentImpl appComponent) {
        component = appComponent;
    }

    @Override
    public final Object get() {
        return new ActionsLocalStageDialogFragmentInjectorFactory(component.self);
    }
}
