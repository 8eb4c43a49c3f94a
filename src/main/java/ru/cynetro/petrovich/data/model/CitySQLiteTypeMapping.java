package ru.cynetro.petrovich.data.model;

import e.e.a.e.b_2;

public class CitySQLiteTypeMapping extends b_2<City> {
    /**
     * Pairs the City put, get and delete resolvers into one mapping.
     */
    public CitySQLiteTypeMapping() {
        super(
                new CityStorIOSQLitePutResolver(),
                new CityStorIOSQLiteGetResolver(),
                new CityStorIOSQLiteDeleteResolver()
        );
    }
}
