package ru.cynetro.petrovich.data.model;

import android.content.ContentValues;

import e.e.a.e.e.e.a;
import e.e.a.e.f.b_2;
import e.e.a.e.f.e_2;

public class StartedPayOrderStorIOSQLitePutResolver extends a<StartedPayOrder> {

    @Override
    public ContentValues mapToContentValues(StartedPayOrder startedPayOrder) {
        // Stores orderId and its absolute expiry time in epoch milliseconds.
        ContentValues contentValues = new ContentValues(2);

        contentValues.put("_order_id", startedPayOrder.orderId);
        contentValues.put("expiredTime", startedPayOrder.expiredTime);

        return contentValues;
    }

    @Override
    public b_2 mapToInsertQuery(StartedPayOrder startedPayOrder) {
        return b_2.a()
                .a("startedPayOrdersTable")
                .a();
    }

    @Override
    public e_2 mapToUpdateQuery(StartedPayOrder startedPayOrder) {
        // Update keys on _order_id, the same value mapToContentValues writes. expiredTime is
        // overwritten with the object's value.
        return e_2.a()
                .a("startedPayOrdersTable")
                .b("_order_id = ?")
                .c(new String[]{startedPayOrder.orderId})
                .a();
    }
}
