package ru.cynetro.petrovich.data.model.chatbot;

import e.e.a.e.e.a.a;

/**
 * Rows are matched by timestamp, so messages sharing a timestamp are deleted together.
 */
public class BotMessageStorIOSQLiteDeleteResolver
        extends a<BotMessage> {

    @Override
    public e.e.a.e.f.a mapToDeleteQuery(BotMessage object) {
        return e.e.a.e.f.a.a()
                .a("botMessages")
                .b("timestamp = ?")
                .c(new Long[]{object.timestamp})
                .a();
    }
}
