package ru.cynetro.petrovich.data.local.db.resolvers;

import android.content.ContentValues;

import e.e.a.e.e.e.a;
import e.e.a.e.f.b_2;
import e.e.a.e.f.e_2;

import ru.cynetro.petrovich.data.model.chatbot.BotMessage;

/**
 * Класс представляет собой резолвер для объекта {@link BotMessage}.
 * Обеспечивает запись данных объекта в базу данных.
 */
public class BotMessagesPutResolver extends a<BotMessage> {
    @Override
    public ContentValues mapToContentValues(BotMessage message) {
        ContentValues contentValues = new ContentValues(7);

        contentValues.put("prev_timestamp", message.getPrevTimestamp());
        // SQLite has no boolean type, so the flag is stored as an integer and read back with a
        // non-zero check.
        contentValues.put("bot", message.isBot() ? 1 : 0);
        contentValues.put("extras", message.getExtras());
        contentValues.put("type", message.getType());
        contentValues.put("message", message.getText());
        contentValues.put("timestamp", message.getTimestamp());

        return contentValues;
    }

    @Override
    public b_2 mapToInsertQuery(BotMessage message) {
        return b_2.a()
                .a("botMessages")
                .a();
    }

    /**
     * Rows are matched by timestamp, which has to be unique per message for an update to touch
     * only that message.
     */
    @Override
    public e_2 mapToUpdateQuery(BotMessage message) {
        return e_2.a()
                .a("botMessages")
                .b("timestamp = ?")
                .c(new Long[]{message.getTimestamp()})
                .a();
    }
}
