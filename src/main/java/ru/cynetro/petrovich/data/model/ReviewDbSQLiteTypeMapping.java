package ru.cynetro.petrovich.data.model;

import e.e.a.e.b_2;

/**
 * Wires the ReviewDb put, get and delete resolvers into one mapping, passed in that order.
 */
public class ReviewDbSQLiteTypeMapping extends b_2<ReviewDb> {

    public ReviewDbSQLiteTypeMapping() {
        super(new ReviewDbStorIOSQLitePutResolver(),
                new ReviewDbStorIOSQLiteGetResolver(),
                new ReviewDbStorIOSQLiteDeleteResolver());
    }
}
