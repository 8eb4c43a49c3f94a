/*
 * Makes a fresh ErrorMessageActionsSubcomponentFactory on every get, giving it component.self;
 * callers receive it as Object.
 */
package app.injection;

import javax.inject.Provider;

public final class ErrorMessageActionsSubcomponentFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public ErrorMessageActionsSubcomponentFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new ErrorMessageActionsSubcomponentFactory(component.self);
    }
}
