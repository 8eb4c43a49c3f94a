/*
 * Defines the review table, which pairs a review id with a liked value, and an all-rows query.
 */
package ru.cynetro.petrovich.data.local.db.tables;

import com.pushtorefresh.storio.sqlite.queries.Query;

public class ReviewTable {
    public static final String TABLE = "review";
    public static final String COLUMN_REVIEW_ID = "review_id";
    public static final String COLUMN_REVIEW_LIKED = "review_liked";

    public static final Query QUERY_ALL = Query.builder()
            .table(TABLE)
            .build();

    private ReviewTable() {
        throw new IllegalStateException("No instances please");
    }

    /**
     * review_id keys the table, so each review has one liked value, which is stored as TEXT rather
     * than as a number.
     */
    public static String getCreateTableQuery() {
        return "CREATE TABLE " + TABLE + "(" +
                COLUMN_REVIEW_ID + " TEXT PRIMARY KEY, " +
                COLUMN_REVIEW_LIKED + " TEXT" +
                " );";
    }
}
