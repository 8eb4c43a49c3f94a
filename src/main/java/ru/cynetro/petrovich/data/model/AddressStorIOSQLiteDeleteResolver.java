package ru.cynetro.petrovich.data.model;

import e.e.a.e.e.a.a;

public class AddressStorIOSQLiteDeleteResolver extends a<Address> {

    @Override
    public e.e.a.e.f.a mapToDeleteQuery(Address address) {
        // Deletes every lastUsedAddress row whose cityId equals this address's cityId.
        return e.e.a.e.f.a.a().a("lastUsedAddress")
                .b("cityId = ?")
                .c(new String[]{address.cityId})
                .a();
    }
}
