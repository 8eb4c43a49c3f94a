/*
 * Each get() constructs a new MediaViewerSubcomponentFactory over component.self and returns it as
 * an Object.
 */
package app.injection;

import javax.inject.Provider;

public final class ParserDependencyProvider implements Provider<Object> {
    public final AppComponentImpl component;
    public ParserDependencyProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new MediaViewerSubcomponentFactory(component.self);
    }
}
