package ru.cynetro.petrovich.data.local.db.tables;

import e.e.a.e.f.c_2;

public class SuggestionsHistoryTable {
    public static final String TABLE = "suggestions_history";
    public static final String COLUMN_TIMESTAMP = "timestamp";
    public static final String COLUMN_SUGGESTION = "suggestion";

    public static final c_2 QUERY_ALL = c_2.a()
            .a(TABLE)
            .a();

    private SuggestionsHistoryTable() {
        throw new IllegalStateException("No instances please");
    }

    /**
     * timestamp is both the primary key and the SQLite rowid, so two suggestions with the same
     * timestamp cannot both be kept.
     */
    public static String getCreateTableQuery() {
        return "CREATE TABLE " + TABLE +"(" +
                COLUMN_TIMESTAMP + " INTEGER PRIMARY KEY, " +
                COLUMN_SUGGESTION + " TEXT" +
                " );";
    }
}
