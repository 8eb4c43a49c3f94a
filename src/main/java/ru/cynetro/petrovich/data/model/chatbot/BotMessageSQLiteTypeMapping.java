package ru.cynetro.petrovich.data.model.chatbot;

import e.e.a.e.b_2;

/**
 * хранение сообщений чата с ботом
 */

public class BotMessageSQLiteTypeMapping
        extends b_2<BotMessage> {

    /**
     * Bundles the three BotMessage resolvers, all working on "botMessages".
     */
    public BotMessageSQLiteTypeMapping() {
        super(new BotMessageStorIOSQLitePutResolver(),
                new BotMessageStorIOSQLiteGetResolver(),
                new BotMessageStorIOSQLiteDeleteResolver());
    }
}
