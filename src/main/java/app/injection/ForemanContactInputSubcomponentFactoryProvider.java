/*
 * Each get call returns a new ForemanContactInputSubcomponentFactory built over the component's
 * self field.
 */
package app.injection;

import javax.inject.Provider;

public final class ForemanContactInputSubcomponentFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public ForemanContactInputSubcomponentFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override // app.estimate.api.Provider2
    public final Object get() {
        return new ForemanContactInputSubcomponentFactory(this.component.self);
    }
}
