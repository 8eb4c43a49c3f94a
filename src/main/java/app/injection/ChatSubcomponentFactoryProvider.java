package app.injection;

import app.estimate.api.Provider2;

public final class ChatSubcomponentFactoryProvider implements Provider2<Object> {
    public final AppComponentImpl component;

    public ChatSubcomponentFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Each call builds a distinct ChatSubcomponentFactory from component.self.
     */
    @Override
    public final Object get() {
        return new ChatSubcomponentFactory(component.self);
    }
}
