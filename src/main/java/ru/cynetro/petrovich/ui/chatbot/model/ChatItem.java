package ru.cynetro.petrovich.ui.chatbot.model;

/**
 * A row of the chat's message list: a message, the day header above a day's first message, or the
 * loading row of older messages; only a message's row carries its message.
 */
public class ChatItem {

    public static final int TYPE_MESSAGE = 0;
    public static final int TYPE_DATE = 1;
    public static final int TYPE_LOADING = 2;

    private final int type;
    private final ChatMessage message;

    public ChatItem(int type, ChatMessage message) {
        this.type = type;
        this.message = message;
    }

    public int getType() {
        return type;
    }

    public ChatMessage getMessage() {
        return message;
    }
}
