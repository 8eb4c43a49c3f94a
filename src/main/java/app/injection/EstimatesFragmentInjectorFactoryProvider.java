/*
 * On each get, returns a new EstimatesFragmentInjectorFactory constructed with the component's
 * self field, which is read at call time.
 */
package app.injection;

import javax.inject.Provider;

public final class EstimatesFragmentInjectorFactoryProvider implements Provider<Object> {

    public final AppComponentImpl component;

    public EstimatesFragmentInjectorFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new EstimatesFragmentInjectorFactory(component.self);
    }
}
