/*
 * Carries the text, guid and action id of an outgoing chat-bot message. The fields are set once in
 * the constructor and have no accessors.
 */
package ru.cynetro.petrovich.data.model.chatbot;

/**
 * Класс для отправки сообщения в ЧатБот
 */

public class BotMessageForSending {

    private String text;
    private String guid;
    private String actionId;

    public BotMessageForSending(String text, String guid, String actionId) {
        this.text = text;
        this.guid = guid;
        this.actionId = actionId;
    }
}
