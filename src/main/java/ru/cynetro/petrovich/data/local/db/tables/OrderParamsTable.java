/*
 * Defines OrderParamsTable, which stores a text data value per city with an expiry time, and a
 * query over all rows.
 */
package ru.cynetro.petrovich.data.local.db.tables;

import com.pushtorefresh.storio.sqlite.queries.Query;

public class OrderParamsTable {
    public static final String TABLE = "OrderParamsTable";
    public static final String COLUMN_DATA = "data";
    public static final String COLUMN_CITY_ID = "cityId";
    public static final String COLUMN_DELIVERY_PARAMS_EXPIRED_TIME = "expiredTime";

    public static final Query QUERY_ALL = Query.builder()
            .table(TABLE)
            .build();

    private OrderParamsTable() {
        throw new IllegalStateException("No instances please");
    }

    /**
     * cityId is the primary key, so each city has at most one data row. expiredTime is an INTEGER.
     */
    public static String getCreateTableQuery() {
        return "CREATE TABLE " + TABLE + "(" +
                COLUMN_DATA + " TEXT, " +
                COLUMN_CITY_ID + " TEXT PRIMARY KEY, " +
                COLUMN_DELIVERY_PARAMS_EXPIRED_TIME + " INTEGER" +
                ");";
    }
}
