package ru.cynetro.petrovich.data.model;

import e.e.a.e.e.a.a;

public class SpecialTermAndServiceStorIOSQLiteDeleteResolver extends a<SpecialTermAndService> {
    @Override
    public e.e.a.e.f.a mapToDeleteQuery(SpecialTermAndService specialTermAndService) {
        // Deletes by _id, bound from id. The name and key must match the put resolver's.
        return e.e.a.e.f.a.a()
                .a("specialTermAndServices")
                .b("_id = ?")
                .c(new String[]{specialTermAndService.id}).a();
    }
}
