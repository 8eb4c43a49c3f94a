package app.injection;

import provider.Provider2;

public final class ParserDependencyProvider implements Provider2<Object> {
    public final AppComponentImpl component;
    public ParserDependencyProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new MediaViewerSubcomponentFactory(component.self);
    }
}
