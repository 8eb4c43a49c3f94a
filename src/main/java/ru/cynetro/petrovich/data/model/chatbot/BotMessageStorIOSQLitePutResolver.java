package ru.cynetro.petrovich.data.model.chatbot;

import android.content.ContentValues;

import e.e.a.e.e.e.a;
import e.e.a.e.f.b_2;
import e.e.a.e.f.e_2;

/**
 * Writes BotMessage into botMessages. Updates key on timestamp, as deletes do.
 */
public class BotMessageStorIOSQLitePutResolver
        extends a<BotMessage> {

    @Override
    public b_2 mapToInsertQuery(BotMessage object) {
        return b_2.a()
                .a("botMessages")
                .a();
    }

    /**
     * The timestamp must be set before saving, because it is the only key used for updates.
     */
    @Override
    public e_2 mapToUpdateQuery(BotMessage object) {
        return e_2.a()
                .a("botMessages")
                .b("timestamp = ?")
                .c(new Long[]{object.timestamp})
                .a();
    }

    @Override
    public ContentValues mapToContentValues(BotMessage object) {
        // Seven columns. The text field goes to "message", and names must match the get resolver.
        ContentValues contentValues = new ContentValues(7);
        contentValues.put("prev_timestamp", object.prevTimestamp);
        contentValues.put("bot", object.bot);
        contentValues.put("extras", object.extras);
        contentValues.put("guid", object.guid);
        contentValues.put("type", object.type);
        contentValues.put("message", object.text);
        contentValues.put("timestamp", object.timestamp);
        return contentValues;
    }
}
