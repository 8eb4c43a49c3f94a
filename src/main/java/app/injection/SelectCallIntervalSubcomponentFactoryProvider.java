/*
 * Each get constructs a SelectCallIntervalSubcomponentFactory from component.self and returns it
 * as Object, so repeated lookups produce distinct factories.
 */
package app.injection;

import javax.inject.Provider;

public final class SelectCallIntervalSubcomponentFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public SelectCallIntervalSubcomponentFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new SelectCallIntervalSubcomponentFactory(component.self);
    }
}
