/*
 * Defines the cart_totals table, which stores price, weight, item count and the several discount
 * figures as separate columns. Its create statement and its all-rows query both use the constants
 * declared here.
 */
package ru.cynetro.petrovich.data.local.db.tables;

import com.pushtorefresh.storio.sqlite.queries.Query;

public class CartTotalsTable {
    public static final String TABLE = "cart_totals";
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_DISCOUNT = "discount";
    public static final String COLUMN_ITEMS_AMOUNT = "items_amount";
    public static final String COLUMN_OLD_PRICE = "old_price";
    public static final String COLUMN_PRICE = "price";
    public static final String COLUMN_WEIGHT = "weight";
    public static final String COLUMN_CARD_DISCOUNT = "card_discount";
    public static final String COLUMN_POINTS_DISCOUNT = "points_discount";
    public static final String COLUMN_PERSONAL_DISCOUNT = "personal_discount";
    public static final String COLUMN_COUPONS_DISCOUNT = "coupons_discount";

    /**
     * Returns every row of cart_totals, with no filter and no ordering.
     */
    public static final Query QUERY_ALL = Query.builder()
            .table(TABLE)
            .build();

    private CartTotalsTable() {
        throw new IllegalStateException("No instances please");
    }

    /**
     * _id is INTEGER PRIMARY KEY, so it aliases the rowid. items_amount is the only INTEGER among
     * the value columns; every price and discount column is REAL.
     */
    public static String getCreateTableQuery() {
        return "CREATE TABLE " + TABLE +"(" +
                COLUMN_ID + " INTEGER PRIMARY KEY, " +
                COLUMN_DISCOUNT + " REAL, " +
                COLUMN_ITEMS_AMOUNT + " INTEGER, " +
                COLUMN_OLD_PRICE + " REAL, " +
                COLUMN_PRICE + " REAL, " +
                COLUMN_WEIGHT + " REAL, " +
                COLUMN_CARD_DISCOUNT + " REAL, " +
                COLUMN_POINTS_DISCOUNT + " REAL, " +
                COLUMN_PERSONAL_DISCOUNT + " REAL, " +
                COLUMN_COUPONS_DISCOUNT + " REAL" +
                " );";
    }
}
