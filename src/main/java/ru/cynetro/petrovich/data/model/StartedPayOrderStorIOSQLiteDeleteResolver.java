/*
 * Builds the StorIO delete query for a StartedPayOrder, removing the rows in
 * "startedPayOrdersTable" whose "_order_id" equals the object's order id.
 */
package ru.cynetro.petrovich.data.model;

import com.pushtorefresh.storio.sqlite.operations.delete.DefaultDeleteResolver;

public class StartedPayOrderStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<StartedPayOrder> {

    @Override
    public com.pushtorefresh.storio.sqlite.queries.DeleteQuery mapToDeleteQuery(StartedPayOrder startedPayOrder) {
        return com.pushtorefresh.storio.sqlite.queries.DeleteQuery.builder()
                .table("startedPayOrdersTable")
                .where("_order_id = ?")
                .whereArgs(new String[]{startedPayOrder.orderId}).build();
    }
}
