/*
 * On each get call it returns a new AddToEstimateDialogSubcomponentFactory built from the
 * component's self field. Nothing is cached between calls.
 */
package app.injection;

import javax.inject.Provider;

public final class AddToEstimateDialogSubcomponentFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public AddToEstimateDialogSubcomponentFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override // app.estimate.api.Provider2
    public final Object get() {
        return new AddToEstimateDialogSubcomponentFactory(this.component.self);
    }
}
