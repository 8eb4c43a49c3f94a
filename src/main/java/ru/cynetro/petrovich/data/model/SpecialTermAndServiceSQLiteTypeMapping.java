/*
 * Bundles the put, get and delete resolvers for SpecialTermAndService into one StorIO type
 * mapping, so all three operations use the "specialTermAndServices" table keyed by "_id".
 */
package ru.cynetro.petrovich.data.model;

import com.pushtorefresh.storio.sqlite.SQLiteTypeMapping;

public class SpecialTermAndServiceSQLiteTypeMapping  extends SQLiteTypeMapping<SpecialTermAndService> {
    public SpecialTermAndServiceSQLiteTypeMapping() {
        super(new SpecialTermAndServiceStorIOSQLitePutResolver(),
                new SpecialTermAndServiceStorIOSQLiteGetResolver(),
                new SpecialTermAndServiceStorIOSQLiteDeleteResolver()
        );
    }
}
