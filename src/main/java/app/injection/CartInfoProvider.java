package app.injection;

import app.estimate.api.Provider2;

/**
 * Every get() returns a new ActionsLocalStageDialogFragmentInjectorFactory built from
 * component.self.
 */
public final class CartInfoProvider implements Provider2<Object> {
    public final AppComponentImpl component;

    public CartInfoProvider(AppComponentImpl appComponent) {
        component = appComponent;
    }

    @Override
    public final Object get() {
        return new ActionsLocalStageDialogFragmentInjectorFactory(component.self);
    }
}
