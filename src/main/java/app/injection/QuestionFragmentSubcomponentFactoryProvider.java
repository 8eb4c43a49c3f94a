package app.injection;

import app.estimate.api.Provider2;

public final class QuestionFragmentSubcomponentFactoryProvider implements Provider2<Object> {
    public final AppComponentImpl component;

    public QuestionFragmentSubcomponentFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Returns a new factory on every call, typed as Object.
     */
    @Override
    public final Object get() {
        return new QuestionFragmentSubcomponentFactory(component.self);
    }
}
