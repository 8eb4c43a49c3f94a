package ru.cynetro.petrovich.data.model;

import e.e.a.e.b_2;

public class SelectedCitySQLiteTypeMapping  extends b_2<SelectedCity> {
    public SelectedCitySQLiteTypeMapping() {
        // Hands the superclass this type's put, get and delete resolvers, in that order.
        super(new SelectedCityStorIOSQLitePutResolver(),
                new SelectedCityStorIOSQLiteGetResolver(),
                new SelectedCityStorIOSQLiteDeleteResolver()
        );
    }
}
