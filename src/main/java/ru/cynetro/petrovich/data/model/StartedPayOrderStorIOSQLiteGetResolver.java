/*
 * Rebuilds a StartedPayOrder from a cursor row, taking the order id and expiry straight from their
 * columns.
 */
package ru.cynetro.petrovich.data.model;

import android.database.Cursor;

import com.pushtorefresh.storio.sqlite.operations.get.DefaultGetResolver;

public class StartedPayOrderStorIOSQLiteGetResolver extends DefaultGetResolver<StartedPayOrder> {
    @Override
    public StartedPayOrder mapFromCursor(Cursor cursor) {
        StartedPayOrder startedPayOrder = new StartedPayOrder();
        startedPayOrder.orderId = cursor.getString(cursor.getColumnIndex("_order_id"));
        // The stored expiry replaces the no-arg constructor's 0, so the expiry is kept from the
        // original save and never recomputed on read.
        startedPayOrder.expiredTime = cursor.getLong(cursor.getColumnIndex("expiredTime"));

        return startedPayOrder;
    }
}
