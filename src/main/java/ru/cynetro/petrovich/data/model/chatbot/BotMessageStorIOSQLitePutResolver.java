/*
 * Writes a BotMessage into botMessages. StorIO's default put chooses between the update query,
 * keyed by timestamp, and the plain insert query, and it sends the same seven content values
 * either way.
 */
package ru.cynetro.petrovich.data.model.chatbot;

import android.content.ContentValues;

import com.pushtorefresh.storio.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio.sqlite.queries.UpdateQuery;

public class BotMessageStorIOSQLitePutResolver
        extends DefaultPutResolver<BotMessage> {

    @Override
    public InsertQuery mapToInsertQuery(BotMessage object) {
        return InsertQuery.builder()
                .table("botMessages")
                .build();
    }

    @Override
    public UpdateQuery mapToUpdateQuery(BotMessage object) {
        // Because updates are keyed by timestamp, a message put again with the same timestamp
        // replaces the stored row instead of adding another.
        return UpdateQuery.builder()
                .table("botMessages")
                .where("timestamp = ?")
                .whereArgs(new Long[]{object.timestamp})
                .build();
    }

    @Override
    public ContentValues mapToContentValues(BotMessage object) {
        ContentValues contentValues = new ContentValues(7);
        contentValues.put("prev_timestamp", object.prevTimestamp);
        // The boolean is stored by SQLite as 1 or 0, and the get resolver reads it back by
        // comparing with 1.
        contentValues.put("bot", object.bot);
        contentValues.put("extras", object.extras);
        contentValues.put("guid", object.guid);
        contentValues.put("type", object.type);
        // The text goes to the column named message, so the get resolver must read that name.
        contentValues.put("message", object.text);
        contentValues.put("timestamp", object.timestamp);
        return contentValues;
    }
}
