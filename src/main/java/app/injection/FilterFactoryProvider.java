/*
 * Supplies a new FilterInjectorFactory, built on the component's self field, every time get() is
 * called.
 */
package app.injection;

import javax.inject.Provider;

public final class FilterFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public FilterFactoryProvider(AppComponentImpl appComponent) {
        component = appComponent;
    }

    @Override
    public final Object get() {
        return new FilterInjectorFactory(component.self);
    }
}
