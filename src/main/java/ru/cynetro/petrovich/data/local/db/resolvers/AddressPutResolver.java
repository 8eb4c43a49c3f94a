package ru.cynetro.petrovich.data.local.db.resolvers;

import android.content.ContentValues;

import e.e.a.e.e.e.a;
import e.e.a.e.f.b_2;
import e.e.a.e.f.e_2;

import ru.cynetro.petrovich.data.model.Address;

/**
 * Класс представляет собой резолвер для объекта {@link Address}.
 * Обеспечивает запись данных объекта в базу данных.
 */
public class AddressPutResolver extends a<Address> {
    @Override
    public ContentValues mapToContentValues(Address address) {
        ContentValues contentValues = new ContentValues(6);

        contentValues.put("address_string", address.getAddress());
        // getCoordinates() must be non-null, or building the values throws here.
        contentValues.put("map_coordinates_lat", address.getCoordinates().getLat());
        contentValues.put("map_coordinates_lon", address.getCoordinates().getLng());
        contentValues.put("cityId", address.getCityId());

        return contentValues;
    }

    @Override
    public b_2 mapToInsertQuery(Address address) {
        return b_2.a()
                .a("lastUsedAddress")
                .a();
    }

    /**
     * Rows are matched by cityId, so a put for a city that already has a row in lastUsedAddress
     * rewrites that row.
     */
    @Override
    public e_2 mapToUpdateQuery(Address address) {
        return e_2.a()
                .a("lastUsedAddress")
                .b("cityId = ?")
                .c(new String[]{address.getCityId()})
                .a();
    }
}
