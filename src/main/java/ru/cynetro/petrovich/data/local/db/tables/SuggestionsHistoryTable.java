/*
 * Defines the suggestions_history table, which keeps suggestion text keyed by timestamp, and an
 * all-rows query.
 */
package ru.cynetro.petrovich.data.local.db.tables;

import com.pushtorefresh.storio.sqlite.queries.Query;

public class SuggestionsHistoryTable {
    public static final String TABLE = "suggestions_history";
    public static final String COLUMN_TIMESTAMP = "timestamp";
    public static final String COLUMN_SUGGESTION = "suggestion";

    public static final Query QUERY_ALL = Query.builder()
            .table(TABLE)
            .build();

    private SuggestionsHistoryTable() {
        throw new IllegalStateException("No instances please");
    }

    /**
     * timestamp is INTEGER PRIMARY KEY and aliases the rowid, so two suggestions saved with the
     * same timestamp value cannot both be kept.
     */
    public static String getCreateTableQuery() {
        return "CREATE TABLE " + TABLE +"(" +
                COLUMN_TIMESTAMP + " INTEGER PRIMARY KEY, " +
                COLUMN_SUGGESTION + " TEXT" +
                " );";
    }
}
