/*
 * Supplies a new PhoneInputFragmentSubcomponentFactory, bound to the component's self field, on
 * every get call.
 */
package app.injection;

import javax.inject.Provider;

public final class PhoneInputFragmentSubcomponentFactoryProvider implements Provider<Object> {

    public final AppComponentImpl component;

    public PhoneInputFragmentSubcomponentFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // The result is typed Object.
        return new PhoneInputFragmentSubcomponentFactory(component.self);
    }
}
