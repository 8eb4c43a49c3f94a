/*
 * Builds a BotMessage from a botMessages row. Scalar columns are copied into the model one by one.
 * The integer bot column is turned back into a boolean, and the message is marked as local.
 */
package ru.cynetro.petrovich.data.local.db.resolvers;

import android.annotation.SuppressLint;
import android.database.Cursor;

import com.pushtorefresh.storio.sqlite.operations.get.DefaultGetResolver;

import ru.cynetro.petrovich.data.model.chatbot.BotMessage;

/**
 * Класс представляет собой резолвер для объекта {@link BotMessage}.
 * Обеспечивает чтение данных объекта из базы данных.
 */
public class BotMessageGetResolver extends DefaultGetResolver<BotMessage> {
    @SuppressLint("Range")
    @Override
    public BotMessage mapFromCursor(Cursor cursor) {
        BotMessage botMessage = new BotMessage();

        boolean isBot;

        botMessage.setPrevTimestamp(cursor.getLong(cursor.getColumnIndex("prev_timestamp")));
        botMessage.setExtras(cursor.getString(cursor.getColumnIndex("extras")));
        botMessage.setType(cursor.getInt(cursor.getColumnIndex("type")));
        botMessage.setText(cursor.getString(cursor.getColumnIndex("message")));
        botMessage.setTimestamp(cursor.getLong(cursor.getColumnIndex("timestamp")));
        // BotMessagesPutResolver stores the flag as 1 or 0. Any nonzero value reads back as a bot
        // message.
        isBot = cursor.getInt(cursor.getColumnIndex("bot")) != 0;
        botMessage.setBot(isBot);
        // Every message read here is flagged local; that flag has no column of its own in the
        // table.
        botMessage.setLocalMessage(true);

        return botMessage;
    }
}
