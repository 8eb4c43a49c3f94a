/*
 * Defines the selectedCity table, which has a single id column, and a query over all its rows.
 */
package ru.cynetro.petrovich.data.local.db.tables;

import com.pushtorefresh.storio.sqlite.queries.Query;

public class SelectedCityTable {
    public static final String TABLE = "selectedCity";
    public static final String COLUMN_ID = "_id";

    public static final Query QUERY_ALL = Query.builder()
            .table(TABLE)
            .build();

    private SelectedCityTable() {
        throw new IllegalStateException("No instances please");
    }

    /**
     * The single TEXT key column stops duplicate ids but does not limit the table to one row.
     */
    public static String getCreateTableQuery() {
        return "CREATE TABLE " + TABLE + "(" +
                COLUMN_ID + " TEXT PRIMARY KEY" +
                ");";
    }
}
