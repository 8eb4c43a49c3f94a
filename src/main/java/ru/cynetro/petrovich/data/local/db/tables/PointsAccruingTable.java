/*
 * Defines the schema whose table name is cart_bonus: the column names for a total and its bonus
 * parts, the card and promocode text, an all-rows query and the create statement. Every constant
 * is used by getCreateTableQuery.
 */
package ru.cynetro.petrovich.data.local.db.tables;

import com.pushtorefresh.storio.sqlite.queries.Query;

public class PointsAccruingTable {
    public static final String TABLE = "cart_bonus";
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_TOTAL = "total";
    /**
     * The column is named orderBonus. A bare column named order would need quoting, because ORDER
     * is an SQL keyword.
     */
    public static final String COLUMN_ORDER = "orderBonus";
    public static final String COLUMN_VENDOR = "vendor";
    public static final String COLUMN_LARGE = "large";
    public static final String COLUMN_ACTION = "action";
    public static final String COLUMN_PERSONAL = "personal";
    public static final String COLUMN_MARKUP = "markup";
    public static final String COLUMN_CARD = "card_applied";
    public static final String COLUMN_PROMOCODE = "promocode";

    public static final Query QUERY_ALL = Query.builder()
            .table(TABLE)
            .build();

    private PointsAccruingTable() {
        throw new IllegalStateException("No instances please");
    }

    /**
     * _id is INTEGER PRIMARY KEY and total is an INTEGER. The six bonus parts are REAL, and
     * card_applied and promocode are TEXT.
     */
    public static String getCreateTableQuery() {
        return "CREATE TABLE " + TABLE +"(" +
                COLUMN_ID + " INTEGER PRIMARY KEY, " +
                COLUMN_TOTAL + " INTEGER, " +
                COLUMN_ORDER + " REAL, " +
                COLUMN_VENDOR + " REAL, " +
                COLUMN_LARGE + " REAL, " +
                COLUMN_ACTION + " REAL, " +
                COLUMN_PERSONAL + " REAL, " +
                COLUMN_MARKUP + " REAL, " +
                COLUMN_CARD + " TEXT, " +
                COLUMN_PROMOCODE + " TEXT" +
                " );";
    }
}
