/*
 * Builds a new ChatSubcomponentFactory per get call from component.self, so each lookup yields a
 * distinct factory instance.
 */
package app.injection;

import javax.inject.Provider;

public final class ChatSubcomponentFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public ChatSubcomponentFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new ChatSubcomponentFactory(component.self);
    }
}
