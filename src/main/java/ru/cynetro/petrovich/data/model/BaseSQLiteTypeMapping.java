package ru.cynetro.petrovich.data.model;

import e.e.a.e.b_2;

public class BaseSQLiteTypeMapping extends b_2<Base> {
    /**
     * Pairs the put, get and delete resolvers used for the bases table.
     */
    public BaseSQLiteTypeMapping() {
        super(
                new BaseStorIOSQLitePutResolver(),
                new BaseStorIOSQLiteGetResolver(),
                new BaseStorIOSQLiteDeleteResolver()
        );
    }
}
