/*
 * Bundles the put, get and delete resolvers for StartedPayOrder into one StorIO type mapping over
 * "startedPayOrdersTable", keyed by "_order_id".
 */
package ru.cynetro.petrovich.data.model;

import com.pushtorefresh.storio.sqlite.SQLiteTypeMapping;

public class StartedPayOrderSQLiteTypeMapping extends SQLiteTypeMapping<StartedPayOrder> {
    public StartedPayOrderSQLiteTypeMapping() {
        super(new StartedPayOrderStorIOSQLitePutResolver(),
                new StartedPayOrderStorIOSQLiteGetResolver(),
                new StartedPayOrderStorIOSQLiteDeleteResolver()
        );
    }
}
