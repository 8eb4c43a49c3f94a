/*
 * Supplies a new ActionsOnEstimateDialogFragmentInjectorFactory, bound to the application
 * component, on each get call.
 */
package app.injection;

import javax.inject.Provider;

public final class ActionsOnEstimateDialogFragmentInjectorFactoryProvider implements Provider<Object> {

    public final AppComponentImpl component;

    public ActionsOnEstimateDialogFragmentInjectorFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // Reads the component's self field at each call, not at construction.
        return new ActionsOnEstimateDialogFragmentInjectorFactory(component.self);
    }
}
