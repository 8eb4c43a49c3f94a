package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.promos.presentation.filter.nested.EvvaRixNestedFragment;

/**
 * Creates injectors for EvvaRixNestedFragment; the argument serves only as a type check.
 */
public final class EvvaRixNestedSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponentImpl component;

    public EvvaRixNestedSubcomponentFactory(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * An instance of another type throws ClassCastException before the injector is built.
     */
    @Override
    public final AndroidInjector create(final Object instance) {
        // throws on a null instance
        ((EvvaRixNestedFragment) instance).getClass();
        return new EvvaRixNestedInjector(component);
    }
}
