package app.injection;

import app.estimate.api.Provider2;

public final class CreateQuestionInjectorFactoryProvider implements Provider2<Object> {
    public final AppComponentImpl component;

    public CreateQuestionInjectorFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Returns a distinct factory on every call, typed as Object.
     */
    @Override
    public final Object get() {
        return new CreateQuestionInjectorFactory(component.self);
    }
}
