package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.promos.presentation.filter.EvvaRixFragment;

/**
 * Creates injectors for EvvaRixFragment; the argument is only type-checked.
 */
public final class EvvaRixSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponentImpl component;

    public EvvaRixSubcomponentFactory(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * An argument of another type throws ClassCastException before the injector is built.
     */
    @Override
    public final AndroidInjector create(final Object instance) {
        // throws on a null instance
        ((EvvaRixFragment) instance).getClass();
        return new EvvaRixInjector(component);
    }
}
