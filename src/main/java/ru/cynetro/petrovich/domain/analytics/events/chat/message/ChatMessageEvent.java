/*
 * Reports a message sent to the chat bot as "chat_message", with one parameter, "type". Its value
 * is the lowercased name of the ChatMessageType; for example, TEXT becomes "text".
 */
package ru.cynetro.petrovich.domain.analytics.events.chat.message;

import java.util.Collections;
import java.util.List;

import kotlin.Pair;
import ru.cynetro.petrovich.analytics.tracking.CartEvent;

/** The user sent a message to the chat bot. */
public class ChatMessageEvent extends CartEvent {

    private final ChatMessageType type;

    public ChatMessageEvent(ChatMessageType type) {
        this.type = type;
    }

    @Override
    public String getEventName() {
        return "chat_message";
    }

    @Override
    public List<Pair<String, Object>> getParams() {
        // toLowerCase with no arguments uses the default locale. singletonList returns a list with
        // exactly one element that cannot be modified.
        return Collections.singletonList(new Pair<>("type", type.name().toLowerCase()));
    }
}
