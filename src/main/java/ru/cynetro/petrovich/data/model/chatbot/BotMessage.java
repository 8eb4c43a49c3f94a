/*
 * Models one chat-bot message: who sent it, its text, type code, timestamps and optional actions.
 * The StorIO resolvers in this package read and write the package-private fields directly. They
 * persist type, text, guid, extras, the bot flag and both timestamps; sending, localMessage,
 * actionId and actions exist only in memory. Equality is decided by the guid and falls back to the
 * timestamp, so a message without a guid can still be matched.
 */
package ru.cynetro.petrovich.data.model.chatbot;

import java.util.List;

import ru.cynetro.petrovich.data.model.chatbot.actions.BotAction;

/**
 * объект, отвечающий за сообщения чата с ботом
 */


public class BotMessage {

    /**
     * These codes fill the type field and are saved as an integer column, so changing a value
     * misreads messages that are already stored.
     */
    public static final int TYPE_START_OPERATOR = 9000;
    public static final int TYPE_FINISH_OPERATOR = 9001;
    public static final int TYPE_CHAT_WITH_OPERATOR_BEGIN = 9002;
    public static final int TYPE_PERSONAL_OFFER = 8000;
    //Любой текст кроме Списков товаров
    public static final int TYPE_TEXT = 999;
    // тип для списка с горизонтальной прокруткой
    public static final int TYPE_HORIZONTAL_LIST = 1102;
    // тип для списка с вертикальной прокруткой
    public static final int TYPE_VERTICAL_LIST = 1101;
    // тип для списка товаров
    public static final int TYPE_PRODUCTS_LIST = 1100;

    long prevTimestamp;
    boolean bot;
    // некоторые доп значения
    String extras;
    int type;
    private boolean sending;
    String text;
    public String guid;
    private boolean localMessage;
    private String actionId;
    /**
     * Also serves as the database key: the update and delete queries match rows by this value, so
     * two messages with the same timestamp share one row.
     */
    long timestamp;
    private List<BotAction> actions;

    public BotMessage() {

    }

    public boolean isBot() {
        return bot;
    }

    public void setBot(boolean bot) {
        this.bot = bot;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public boolean isSending() {
        return sending;
    }

    public void setSending(final boolean sending) {
        this.sending = sending;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public boolean isLocalMessage() {
        return localMessage;
    }

    public void setLocalMessage(boolean localMessage) {
        this.localMessage = localMessage;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BotMessage message = (BotMessage) o;

        // The texts must match first; two null texts count as equal.
        if (text != null ? !text.equals(message.text) : message.text != null) return false;
        // When neither side has a guid, equal timestamps decide. For example, two messages without
        // a guid, both with text hi at 1000 ms, count as one message.
        if (guid == null && message.guid == null) return timestamp == message.getTimestamp();
        // If only one side has a guid, the messages are never equal, even with the same timestamp.
        return guid != null && guid.equals(message.guid);
    }

    @Override
    public int hashCode() {
        // Mirrors equals: the text hash times 31, plus either the guid hash or the timestamp
        // folded to an int, so equal messages always hash alike.
        return (text != null ? text.hashCode() : 0) * 31 + (guid != null ? guid.hashCode() : ((int) (timestamp ^ (timestamp >>> 32))));
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getPrevTimestamp() {
        return prevTimestamp;
    }

    public void setPrevTimestamp(long prevTimestamp) {
        this.prevTimestamp = prevTimestamp;
    }

    public String getExtras() {
        return extras;
    }

    public void setExtras(String extras) {
        this.extras = extras;
    }

    public String getActionId() {
        return actionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public List<BotAction> getActions() {
        return actions;
    }

    public void setActions(List<BotAction> actions) {
        this.actions = actions;
    }
}
