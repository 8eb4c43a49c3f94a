/*
 * Returns, on each get() call, a newly built FavoritesSortFragmentInjectorFactory over
 * component.self, typed as Object.
 */
package app.injection;

import javax.inject.Provider;

public final class ManagerDependencyProvider implements Provider<Object> {
    public final AppComponentImpl component;
    public ManagerDependencyProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new FavoritesSortFragmentInjectorFactory(component.self);
    }
}
