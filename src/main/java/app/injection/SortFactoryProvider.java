/*
 * Every get() returns a new SortFragmentInjectorFactory made from the component's self field; no
 * instance is reused.
 */
package app.injection;

import javax.inject.Provider;

public final class SortFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public SortFactoryProvider(AppComponentImpl appComponent) {
        component = appComponent;
    }

    @Override
    public final Object get() {
        return new SortFragmentInjectorFactory(component.self);
    }
}
