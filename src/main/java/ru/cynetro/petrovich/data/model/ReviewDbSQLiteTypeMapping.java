/*
 * Bundles the ReviewDb put, get and delete resolvers into one StorIO type mapping, so ReviewDb
 * objects can be stored, read and removed.
 */
package ru.cynetro.petrovich.data.model;

import com.pushtorefresh.storio.sqlite.SQLiteTypeMapping;

public class ReviewDbSQLiteTypeMapping extends SQLiteTypeMapping<ReviewDb> {

    public ReviewDbSQLiteTypeMapping() {
        super(new ReviewDbStorIOSQLitePutResolver(),
                new ReviewDbStorIOSQLiteGetResolver(),
                new ReviewDbStorIOSQLiteDeleteResolver());
    }
}
