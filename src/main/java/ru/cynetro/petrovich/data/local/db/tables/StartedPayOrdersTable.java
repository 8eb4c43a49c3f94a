/*
 * Defines startedPayOrdersTable, which pairs an order id with an expiry time, and a query over all
 * rows.
 */
package ru.cynetro.petrovich.data.local.db.tables;

import com.pushtorefresh.storio.sqlite.queries.Query;

public class StartedPayOrdersTable {
    public static final String TABLE = "startedPayOrdersTable";
    public static final String COLUMN_ID = "_order_id";
    public static final String COLUMN_EXPIRED_TIME = "expiredTime";

    public static final Query QUERY_ALL = Query.builder()
            .table(TABLE)
            .build();

    private StartedPayOrdersTable() {
        throw new IllegalStateException("No instances please");
    }

    /**
     * _order_id keys the table, so an order appears at most once. expiredTime is an INTEGER whose
     * unit the schema does not fix.
     */
    public static String getCreateTableQuery() {
        return "CREATE TABLE " + TABLE +"(" +
                COLUMN_ID + " TEXT PRIMARY KEY, " +
                COLUMN_EXPIRED_TIME + " INTEGER" +
                ");";
    }
}
