package ru.cynetro.petrovich.data.model;

import e.e.a.e.e.a.a;

public class BaseStorIOSQLiteDeleteResolver extends a<Base> {

    @Override
    public e.e.a.e.f.a mapToDeleteQuery(Base base) {
        // Deletes the bases row whose _id equals base.id.
        return e.e.a.e.f.a.a().a("bases")
                .b("_id = ?")
                .c(new String[]{base.id})
                .a();
    }
}
