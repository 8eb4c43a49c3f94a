package ru.cynetro.petrovich.data.model;

import e.e.a.e.b_2;

public class StartedPayOrderSQLiteTypeMapping extends b_2<StartedPayOrder> {
    public StartedPayOrderSQLiteTypeMapping() {
        // Passes the superclass this type's put, get and delete resolvers, in that order.
        super(new StartedPayOrderStorIOSQLitePutResolver(),
                new StartedPayOrderStorIOSQLiteGetResolver(),
                new StartedPayOrderStorIOSQLiteDeleteResolver()
        );
    }
}
