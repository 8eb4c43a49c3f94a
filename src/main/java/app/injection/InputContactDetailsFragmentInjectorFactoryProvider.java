/*
 * Hands out a new InputContactDetailsFragmentInjectorFactory on each get call, built on the
 * component's self field.
 */
package app.injection;

import javax.inject.Provider;

public final class InputContactDetailsFragmentInjectorFactoryProvider implements Provider<Object> {

    public final AppComponentImpl component;

    public InputContactDetailsFragmentInjectorFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // The result is typed Object because the class implements Provider<Object>.
        return new InputContactDetailsFragmentInjectorFactory(component.self);
    }
}
