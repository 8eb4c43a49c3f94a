/*
 * Maps a BotMessage to the botMessages table, with the message timestamp as the row key. StorIO's
 * default put uses the update query to look for a row with the same timestamp and updates it,
 * otherwise it inserts.
 */
package ru.cynetro.petrovich.data.local.db.resolvers;

import android.content.ContentValues;

import com.pushtorefresh.storio.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio.sqlite.queries.UpdateQuery;

import ru.cynetro.petrovich.data.model.chatbot.BotMessage;

/**
 * Класс представляет собой резолвер для объекта {@link BotMessage}.
 * Обеспечивает запись данных объекта в базу данных.
 */
public class BotMessagesPutResolver extends DefaultPutResolver<BotMessage> {
    @Override
    public ContentValues mapToContentValues(BotMessage message) {
        ContentValues contentValues = new ContentValues(7);

        contentValues.put("prev_timestamp", message.getPrevTimestamp());
        // SQLite has no boolean type, so the flag is written as 1 for a bot message and 0
        // otherwise. BotMessageGetResolver treats any nonzero value as true.
        contentValues.put("bot", message.isBot() ? 1 : 0);
        contentValues.put("extras", message.getExtras());
        contentValues.put("type", message.getType());
        contentValues.put("message", message.getText());
        contentValues.put("timestamp", message.getTimestamp());

        return contentValues;
    }

    @Override
    public InsertQuery mapToInsertQuery(BotMessage message) {
        return InsertQuery.builder()
                .table("botMessages")
                .build();
    }

    @Override
    public UpdateQuery mapToUpdateQuery(BotMessage message) {
        // Because the timestamp is the key, putting a message whose timestamp equals a stored one
        // overwrites that row. Two distinct messages with the same timestamp cannot both be kept.
        return UpdateQuery.builder()
                .table("botMessages")
                .where("timestamp = ?")
                .whereArgs(new Long[]{message.getTimestamp()})
                .build();
    }
}
