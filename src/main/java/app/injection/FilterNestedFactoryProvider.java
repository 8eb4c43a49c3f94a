/*
 * Every get() constructs a separate FilterNestedInjectorFactory from the component's self field;
 * nothing is cached between calls.
 */
package app.injection;

import javax.inject.Provider;

public final class FilterNestedFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public FilterNestedFactoryProvider(AppComponentImpl appComponent) {
        component = appComponent;
    }

    @Override
    public final Object get() {
        return new FilterNestedInjectorFactory(component.self);
    }
}
