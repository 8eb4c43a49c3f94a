/*
 * Defines the personal_offers table, which has a single id column, and an all-rows query.
 */
package ru.cynetro.petrovich.data.local.db.tables;

import com.pushtorefresh.storio.sqlite.queries.Query;

public class PersonalOffersTable {
    public static final String TABLE = "personal_offers";
    public static final String COLUMN_ID = "_id";

    public static final Query QUERY_ALL = Query.builder()
            .table(TABLE)
            .build();

    private PersonalOffersTable() {
        throw new IllegalStateException("No instances please");
    }

    /**
     * The only column is the TEXT _id key, so a row records only that one id is present.
     */
    public static String getCreateTableQuery() {
        return "CREATE TABLE " + TABLE +"(" +
                COLUMN_ID + " TEXT PRIMARY KEY" +
                " );";
    }
}
