package ru.cynetro.petrovich.data.model;

import e.e.a.e.e.a.a;

public class StartedPayOrderStorIOSQLiteDeleteResolver extends a<StartedPayOrder> {

    @Override
    public e.e.a.e.f.a mapToDeleteQuery(StartedPayOrder startedPayOrder) {
        // Deletes by _order_id, bound from orderId. The key must match the one used by the put
        // resolver.
        return e.e.a.e.f.a.a()
                .a("startedPayOrdersTable")
                .b("_order_id = ?")
                .c(new String[]{startedPayOrder.orderId}).a();
    }
}
