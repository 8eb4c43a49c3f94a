/*
 * Each get call yields a new CreateQuestionInjectorFactory, built with component.self and returned
 * untyped as Object, so callers must cast it.
 */
package app.injection;

import javax.inject.Provider;

public final class CreateQuestionInjectorFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public CreateQuestionInjectorFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new CreateQuestionInjectorFactory(component.self);
    }
}
