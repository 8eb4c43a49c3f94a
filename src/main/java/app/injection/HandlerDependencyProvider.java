/*
 * Each get() yields a new ChooseCouponCountDialogInjectorFactory over component.self, and callers
 * receive it as an Object.
 */
package app.injection;

import javax.inject.Provider;

public final class HandlerDependencyProvider implements Provider<Object> {
    public final AppComponentImpl component;
    public HandlerDependencyProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new ChooseCouponCountDialogInjectorFactory(component.self);
    }
}
