/*
 * get() creates a fresh ProductInstructionDetailFragmentInjectorFactory over component.self each
 * time and returns it as an Object.
 */
package app.injection;

import javax.inject.Provider;

public final class RepositoryDependencyProvider implements Provider<Object> {
    public final AppComponentImpl component;
    public RepositoryDependencyProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new ProductInstructionDetailFragmentInjectorFactory(component.self);
    }
}
