/*
 * Defines the botMessages table: its column names, a query over all rows and the CREATE TABLE
 * text, all built from the same constants so the schema and the queries use one set of names.
 */
package ru.cynetro.petrovich.data.local.db.tables;

import com.pushtorefresh.storio.sqlite.queries.Query;

public class BotMessagesTable {
    public static final String TABLE = "botMessages";
    public static final String COLUMN_TYPE = "type";
    public static final String COLUMN_TIMESTAMP = "timestamp";
    public static final String COLUMN_MESSAGE = "message";
    public static final String COLUMN_EXTRAS = "extras";
    public static final String COLUMN_PREV_TIMESTAMP = "prev_timestamp";
    public static final String COLUMN_GUID = "guid";
    public static final String COLUMN_BOT = "bot";

    public static final Query QUERY_ALL = Query.builder()
            .table(TABLE)
            .build();

    private BotMessagesTable() {
        throw new IllegalStateException("No instances please");
    }

    /**
     * timestamp is INTEGER PRIMARY KEY, which in SQLite aliases the rowid, so two messages with
     * the same timestamp cannot both be stored. prev_timestamp is a plain INTEGER with no
     * constraint.
     */
    public static String getCreateTableQuery() {
        return "CREATE TABLE " + TABLE + "(" +
                COLUMN_TYPE + " INTEGER, " +
                COLUMN_TIMESTAMP + " INTEGER PRIMARY KEY, " +
                COLUMN_MESSAGE + " TEXT, " +
                COLUMN_EXTRAS + " TEXT, " +
                COLUMN_PREV_TIMESTAMP + " INTEGER, " +
                COLUMN_GUID + " TEXT, " +
                COLUMN_BOT + " INTEGER" +
                " );";
    }
}
