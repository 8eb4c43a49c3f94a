package ru.cynetro.petrovich.data.model;

import e.e.a.e.b_2;

public class SpecialTermAndServiceSQLiteTypeMapping  extends b_2<SpecialTermAndService> {
    public SpecialTermAndServiceSQLiteTypeMapping() {
        // Passes the superclass this type's put, get and delete resolvers, in that order.
        super(new SpecialTermAndServiceStorIOSQLitePutResolver(),
                new SpecialTermAndServiceStorIOSQLiteGetResolver(),
                new SpecialTermAndServiceStorIOSQLiteDeleteResolver()
        );
    }
}
