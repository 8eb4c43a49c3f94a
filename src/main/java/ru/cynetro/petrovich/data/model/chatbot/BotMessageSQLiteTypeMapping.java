/*
 * Registers the put, get and delete resolvers for BotMessage with StorIO. All three target the
 * botMessages table, and put and delete identify rows by timestamp.
 */
package ru.cynetro.petrovich.data.model.chatbot;

import com.pushtorefresh.storio.sqlite.SQLiteTypeMapping;

/**
 * хранение сообщений чата с ботом
 */

public class BotMessageSQLiteTypeMapping
        extends SQLiteTypeMapping<BotMessage> {

    public BotMessageSQLiteTypeMapping() {
        super(new BotMessageStorIOSQLitePutResolver(),
                new BotMessageStorIOSQLiteGetResolver(),
                new BotMessageStorIOSQLiteDeleteResolver());
    }
}
