package ru.cynetro.petrovich.data.model;

import e.e.a.e.e.a.a;

public class CityStorIOSQLiteDeleteResolver extends a<City> {
    @Override
    public e.e.a.e.f.a mapToDeleteQuery(City city) {
        // Deletes the "cities" row whose _id equals city.id, so city.id must be set before
        // deleting.
        return e.e.a.e.f.a.a()
                .a("cities")
                .b("_id = ?")
                .c(city.id)
                .a();
    }
}
