/*
 * On each get(), returns a newly made DeliveryInfoBottomSheetSubcomponentFactory built from
 * component.self, typed as Object.
 */
package app.injection;

import javax.inject.Provider;

public final class ReporterDependencyProvider implements Provider<Object> {
    public final AppComponentImpl component;
    public ReporterDependencyProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new DeliveryInfoBottomSheetSubcomponentFactory(component.self);
    }
}
