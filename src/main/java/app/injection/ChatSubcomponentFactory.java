/*
 * Creates a ChatInjector bound to the app component whenever create is called. The ChatFragment
 * argument is only cast to confirm its type, with ClassCastException for anything else.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ru.cynetro.petrovich.chat.presentation.chat.ChatFragment;

public final class ChatSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponentImpl component;

    public ChatSubcomponentFactory(final AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(final Object instance) {
        // throws on a null instance
        ((ChatFragment) instance).getClass();
        return new ChatInjector(component);
    }
}
