package ru.cynetro.petrovich.data.model;

import e.e.a.e.e.a.a;

public class SelectedCityStorIOSQLiteDeleteResolver extends a<SelectedCity> {
    @Override
    public e.e.a.e.f.a mapToDeleteQuery(SelectedCity object) {
        // Deletes by _id, bound from object.id. The name and key must match the put resolver's.
        return e.e.a.e.f.a.a()
                .a("selectedCity")
                .b("_id = ?")
                .c(new String[]{object.id}).a();
    }
}
