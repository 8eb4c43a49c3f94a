package app.injection;

import javax.inject.Provider;

/**
 * Each get() call builds a new dalrifen contacts list factory from the component's self reference.
 */
public final class DalrifenContactsListFragmentInjectorFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public DalrifenContactsListFragmentInjectorFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override // app.estimate.api.Provider2
    public final Object get() {
        return new DalrifenContactsListFragmentInjectorFactory(this.component.self);
    }
}
