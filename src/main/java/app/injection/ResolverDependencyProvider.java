/*
 * Every get() builds a new ChooseLoyaltySubcomponentFactory from component.self. That factory
 * passes the component on to each ChooseLoyaltyInjector it creates.
 */
package app.injection;

import javax.inject.Provider;

public final class ResolverDependencyProvider implements Provider<Object> {
    public final AppComponentImpl component;
    public ResolverDependencyProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new ChooseLoyaltySubcomponentFactory(component.self);
    }
}
