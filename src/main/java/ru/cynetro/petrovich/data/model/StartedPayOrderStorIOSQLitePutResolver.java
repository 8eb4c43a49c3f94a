/*
 * Writes a StartedPayOrder into "startedPayOrdersTable" as its order id and expiry; StorIO updates
 * the row whose "_order_id" matches and inserts otherwise.
 */
package ru.cynetro.petrovich.data.model;

import android.content.ContentValues;

import com.pushtorefresh.storio.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio.sqlite.queries.UpdateQuery;

public class StartedPayOrderStorIOSQLitePutResolver extends DefaultPutResolver<StartedPayOrder> {

    @Override
    public ContentValues mapToContentValues(StartedPayOrder startedPayOrder) {
        ContentValues contentValues = new ContentValues(2);

        contentValues.put("_order_id", startedPayOrder.orderId);
        // Stored as a long in milliseconds, which the get resolver reads back with getLong.
        contentValues.put("expiredTime", startedPayOrder.expiredTime);

        return contentValues;
    }

    @Override
    public InsertQuery mapToInsertQuery(StartedPayOrder startedPayOrder) {
        return InsertQuery.builder()
                .table("startedPayOrdersTable")
                .build();
    }

    @Override
    public UpdateQuery mapToUpdateQuery(StartedPayOrder startedPayOrder) {
        return UpdateQuery.builder()
                .table("startedPayOrdersTable")
                .where("_order_id = ?")
                .whereArgs(new String[]{startedPayOrder.orderId})
                .build();
    }
}
