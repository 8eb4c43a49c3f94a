/*
 * Returns a new ProfileCreateEstimateTitleSubcomponentFactory on each get call, built from the
 * component's self field.
 */
package app.injection;

import javax.inject.Provider;

public final class ProfileCreateEstimateTitleSubcomponentFactoryProvider implements Provider<Object> {

    public final AppComponentImpl component;

    public ProfileCreateEstimateTitleSubcomponentFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // The field is read on each call.
        return new ProfileCreateEstimateTitleSubcomponentFactory(component.self);
    }
}
