package app.injection;

import provider.Provider2;

/**
 * Each get() builds a new FavCategoryFilterFragmentInjectorFactory on component.self; callers cast
 * the Object.
 */
public final class ValidatorDependencyProvider implements Provider2<Object> {
    public final AppComponentImpl component;
    public ValidatorDependencyProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final Object get() {
       return new FavCategoryFilterFragmentInjectorFactory(component.self);
    }
}
