/*
 * Returns a newly constructed QuestionsFragmentSubcomponentFactory on each get, passing
 * component.self rather than the component itself.
 */
package app.injection;

import javax.inject.Provider;

public final class QuestionsFragmentSubcomponentFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public QuestionsFragmentSubcomponentFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new QuestionsFragmentSubcomponentFactory(component.self);
    }
}
