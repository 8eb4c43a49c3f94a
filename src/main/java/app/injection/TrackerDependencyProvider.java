/*
 * Each get() returns a freshly built CouponsInfoFragmentInjectorFactory over component.self, typed
 * only as Object.
 */
package app.injection;

import javax.inject.Provider;

public final class TrackerDependencyProvider implements Provider<Object> {
    public final AppComponentImpl component;
    public TrackerDependencyProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new CouponsInfoFragmentInjectorFactory(component.self);
    }
}
