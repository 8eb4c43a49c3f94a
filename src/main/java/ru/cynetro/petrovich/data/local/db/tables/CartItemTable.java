/*
 * Defines the cart_items table, with its column names, an all-rows query and a create statement
 * built from those names.
 */
package ru.cynetro.petrovich.data.local.db.tables;

import com.pushtorefresh.storio.sqlite.queries.Query;

public class CartItemTable {
    public static final String TABLE = "cart_items";
    public static final String COLUMN_AMOUNT = "amount";
    public static final String COLUMN_CART_ITEM_ID = "cart_item_id";
    public static final String COLUMN_PRODUCT_ID = "product_id";
    public static final String COLUMN_PRODUCT_CODE = "product_code";
    public static final String COLUMN_TOTAL_SUM = "total_sum";
    public static final String COLUMN_TOTAL_WEIGHT = "total_weight";

    public static final Query QUERY_ALL = Query.builder()
            .table(TABLE)
            .build();

    private CartItemTable() {
        throw new IllegalStateException("No instances please");
    }

    /**
     * product_id, not cart_item_id, is the primary key, so the table holds at most one row per
     * product and a second insert with the same product_id conflicts with the first. amount,
     * total_sum and total_weight are REAL.
     */
    public static String getCreateTableQuery() {
        return "CREATE TABLE " + TABLE +"(" +
                COLUMN_AMOUNT + " REAL, " +
                COLUMN_CART_ITEM_ID + " TEXT, " +
                COLUMN_PRODUCT_ID + " TEXT PRIMARY KEY, " +
                COLUMN_PRODUCT_CODE + " TEXT, " +
                COLUMN_TOTAL_SUM + " REAL, " +
                COLUMN_TOTAL_WEIGHT + " REAL" +
                " );";
    }
}
