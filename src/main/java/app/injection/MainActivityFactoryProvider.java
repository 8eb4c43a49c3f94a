/*
 * Returns a new MainActivitySubcomponentFactory constructed from the component's self field on
 * each get(), with no caching between calls.
 */
package app.injection;

import javax.inject.Provider;

public final class MainActivityFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public MainActivityFactoryProvider(AppComponentImpl appComponent) {
        component = appComponent;
    }

    @Override
    public final Object get() {
        return new MainActivitySubcomponentFactory(component.self);
    }
}
