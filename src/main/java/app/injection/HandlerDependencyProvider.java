package app.injection;

import provider.Provider2;

/**
 * Each get() builds a new ChooseCouponCountDialogInjectorFactory on component.self; callers cast
 * the Object.
 */
public final class HandlerDependencyProvider implements Provider2<Object> {
    public final AppComponentImpl component;
    public HandlerDependencyProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new ChooseCouponCountDialogInjectorFactory(component.self);
    }
}
