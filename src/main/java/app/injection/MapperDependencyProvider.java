package app.injection;

import javax.inject.Provider;

/**
 * Each get() builds a new AlnoBexDialogFragmentSubcomponentFactory on component.self; callers
 * cast the Object.
 */
public final class MapperDependencyProvider implements Provider<Object> {
    public final AppComponentImpl component;
    public MapperDependencyProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final Object get() {
      return new AlnoBexDialogFragmentSubcomponentFactory(component.self);
    }
}
