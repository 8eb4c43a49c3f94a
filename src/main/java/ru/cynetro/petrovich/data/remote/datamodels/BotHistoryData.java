/*
 * Response wrapper that holds the chat bot messages. LatestBotHistoryData extends it.
 */
package ru.cynetro.petrovich.data.remote.datamodels;

import java.util.List;

import ru.cynetro.petrovich.data.model.chatbot.BotMessage;

public class BotHistoryData {

    /**
     * Has no initializer, so the getter returns null when the payload has no messages.
     */
    List<BotMessage> messages;

    public List<BotMessage> getMessages() {
        return messages;
    }
}
