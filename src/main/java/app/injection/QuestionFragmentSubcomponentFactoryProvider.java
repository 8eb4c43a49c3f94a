/*
 * Every get builds a fresh QuestionFragmentSubcomponentFactory around component.self, and the
 * caller gets it back as Object to cast.
 */
package app.injection;

import javax.inject.Provider;

public final class QuestionFragmentSubcomponentFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public QuestionFragmentSubcomponentFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new QuestionFragmentSubcomponentFactory(component.self);
    }
}
