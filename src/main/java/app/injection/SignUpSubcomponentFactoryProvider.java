/*
 * On every get call, builds a new SignUpSubcomponentFactory with the component's self field;
 * nothing is kept between calls.
 */
package app.injection;

import javax.inject.Provider;

public final class SignUpSubcomponentFactoryProvider implements Provider<Object> {

    public final AppComponentImpl component;

    public SignUpSubcomponentFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new SignUpSubcomponentFactory(component.self);
    }
}
