/*
 * Every get() creates a new FavCategoryFilterFragmentInjectorFactory on component.self and returns
 * it as an Object.
 */
package app.injection;

import javax.inject.Provider;

public final class ValidatorDependencyProvider implements Provider<Object> {
    public final AppComponentImpl component;
    public ValidatorDependencyProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final Object get() {
       return new FavCategoryFilterFragmentInjectorFactory(component.self);
    }
}
