package ru.cynetro.petrovich.data.model;

import android.content.ContentValues;

import e.e.a.e.e.e.a;
import e.e.a.e.f.b_2;
import e.e.a.e.f.e_2;

public class AddressStorIOSQLitePutResolver extends a<Address> {

    @Override
    public b_2 mapToInsertQuery(Address object) {
        return b_2.a().a("lastUsedAddress").a();
    }

    @Override
    public e_2 mapToUpdateQuery(Address object) {
        // Updates match on cityId, so a write changes the rows stored for that city.
        return e_2.a().a("lastUsedAddress")
                .b("cityId = ?")
                .c(new String[]{object.cityId})
                .a();
    }

    @Override
    public ContentValues mapToContentValues(Address address) {
        // Capacity 2 matches the two columns put below.
        ContentValues contentValues = new ContentValues(2);

        contentValues.put("address_string", address.addressTitle);
        contentValues.put("cityId", address.cityId);

        return contentValues;
    }
}
