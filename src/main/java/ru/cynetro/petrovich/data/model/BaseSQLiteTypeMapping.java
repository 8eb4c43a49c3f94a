/*
 * Registers the put, get and delete resolvers that let StorIO SQLite store Base objects in the
 * bases table.
 */
package ru.cynetro.petrovich.data.model;

import com.pushtorefresh.storio.sqlite.SQLiteTypeMapping;

public class BaseSQLiteTypeMapping extends SQLiteTypeMapping<Base> {
    public BaseSQLiteTypeMapping() {
        super(
                new BaseStorIOSQLitePutResolver(),
                new BaseStorIOSQLiteGetResolver(),
                new BaseStorIOSQLiteDeleteResolver()
        );
    }
}
