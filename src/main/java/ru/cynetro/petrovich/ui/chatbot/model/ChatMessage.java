package ru.cynetro.petrovich.ui.chatbot.model;

import java.util.Collections;
import java.util.List;

import ru.cynetro.petrovich.data.model.chatbot.BotMessage;
import ru.cynetro.petrovich.data.model.chatbot.actions.BotAction;

/**
 * One message row of the chat, read from a stored bot message: the user's own messages are
 * outgoing, and a message still being sent shows a clock in place of its time.
 */
public class ChatMessage {

    private final BotMessage message;

    public ChatMessage(BotMessage message) {
        this.message = message;
    }

    public boolean isOf(BotMessage other) {
        return message.equals(other);
    }

    public String getText() {
        return message.getText();
    }

    public long getTimestamp() {
        return message.getTimestamp();
    }

    /** The stored message's type: a text or one of the bot's lists. */
    public int getType() {
        return message.getType();
    }

    public boolean isOutgoing() {
        return !message.isBot();
    }

    public boolean isTimeShown() {
        return !message.isSending();
    }

    /** The list's rows (products, links) of a list message; none for a plain text. */
    public List<BotAction> getItems() {
        return message.getActions() != null ? message.getActions() : Collections.emptyList();
    }
}
