/*
 * Rebuilds a BotMessage from one botMessages cursor row and fills only the persisted fields;
 * sending, localMessage, actionId and actions keep their defaults.
 */
package ru.cynetro.petrovich.data.model.chatbot;

import android.database.Cursor;

import com.pushtorefresh.storio.sqlite.operations.get.DefaultGetResolver;

public class BotMessageStorIOSQLiteGetResolver
        extends DefaultGetResolver<BotMessage> {

    @Override
    public BotMessage mapFromCursor(Cursor cursor) {
        BotMessage model = new BotMessage();
        model.prevTimestamp = cursor.getLong(cursor.getColumnIndex("prev_timestamp"));
        // The bot flag is stored as an integer, so only the value 1 reads back as true.
        model.bot = cursor.getInt(cursor.getColumnIndex("bot")) == 1;
        model.extras = cursor.getString(cursor.getColumnIndex("extras"));
        model.guid = cursor.getString(cursor.getColumnIndex("guid"));
        model.type = cursor.getInt(cursor.getColumnIndex("type"));
        // The text field comes from the column named message, which matches the put resolver's
        // key.
        model.text = cursor.getString(cursor.getColumnIndex("message"));
        model.timestamp = cursor.getLong(cursor.getColumnIndex("timestamp"));
        return model;
    }
}
