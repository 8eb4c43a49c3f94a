/*
 * Groups the put, get and delete resolvers StorIO SQLite uses to save, load and remove City
 * objects.
 */
package ru.cynetro.petrovich.data.model;

import com.pushtorefresh.storio.sqlite.SQLiteTypeMapping;

public class CitySQLiteTypeMapping extends SQLiteTypeMapping<City> {
    public CitySQLiteTypeMapping() {
        super(
                new CityStorIOSQLitePutResolver(),
                new CityStorIOSQLiteGetResolver(),
                new CityStorIOSQLiteDeleteResolver()
        );
    }
}
