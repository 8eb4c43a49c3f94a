/*
 * Bundles the put, get and delete resolvers for SelectedCity into one StorIO type mapping, so all
 * three operations work on the "selectedCity" table keyed by "_id".
 */
package ru.cynetro.petrovich.data.model;

import com.pushtorefresh.storio.sqlite.SQLiteTypeMapping;

public class SelectedCitySQLiteTypeMapping  extends SQLiteTypeMapping<SelectedCity> {
    public SelectedCitySQLiteTypeMapping() {
        super(new SelectedCityStorIOSQLitePutResolver(),
                new SelectedCityStorIOSQLiteGetResolver(),
                new SelectedCityStorIOSQLiteDeleteResolver()
        );
    }
}
