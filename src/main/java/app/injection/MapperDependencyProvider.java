package app.injection;

import provider.Provider2;

/**
 * Each get() builds a new AlnoBexDialogFragmentSubcomponentFactory on component.self; callers
 * cast the Object.
 */
public final class MapperDependencyProvider implements Provider2<Object> {
    public final AppComponentImpl component;
    public MapperDependencyProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final Object get() {
      return new AlnoBexDialogFragmentSubcomponentFactory(component.self);
    }
}
