/*
 * get returns a new DeleteProfileSubcomponentFactory created from the component's self field on
 * every call.
 */
package app.injection;

import javax.inject.Provider;

public final class DeleteProfileSubcomponentFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public DeleteProfileSubcomponentFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override // app.estimate.api.Provider2
    public final Object get() {
        return new DeleteProfileSubcomponentFactory(this.component.self);
    }
}
