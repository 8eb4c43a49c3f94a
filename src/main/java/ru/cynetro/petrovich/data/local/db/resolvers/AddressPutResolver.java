/*
 * Maps an Address to the lastUsedAddress table, with the city id as the row key. StorIO's default
 * put uses the update query to look for an existing row for that city and updates it, otherwise it
 * runs the insert query. A later put for the same city therefore replaces the address stored for
 * it.
 */
package ru.cynetro.petrovich.data.local.db.resolvers;

import android.content.ContentValues;

import com.pushtorefresh.storio.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio.sqlite.queries.UpdateQuery;

import ru.cynetro.petrovich.data.model.Address;

/**
 * Класс представляет собой резолвер для объекта {@link Address}.
 * Обеспечивает запись данных объекта в базу данных.
 */
public class AddressPutResolver extends DefaultPutResolver<Address> {
    @Override
    public ContentValues mapToContentValues(Address address) {
        ContentValues contentValues = new ContentValues(6);

        contentValues.put("address_string", address.getAddress());
        // getCoordinates() is dereferenced with no check, so an address must carry coordinates
        // before it is put.
        contentValues.put("map_coordinates_lat", address.getCoordinates().getLat());
        contentValues.put("map_coordinates_lon", address.getCoordinates().getLng());
        // The city id is stored here and is also the key that mapToUpdateQuery matches on.
        contentValues.put("cityId", address.getCityId());

        return contentValues;
    }

    @Override
    public InsertQuery mapToInsertQuery(Address address) {
        return InsertQuery.builder()
                .table("lastUsedAddress")
                .build();
    }

    @Override
    public UpdateQuery mapToUpdateQuery(Address address) {
        // Matching on cityId ties each stored address to one city, not to the address text.
        return UpdateQuery.builder()
                .table("lastUsedAddress")
                .where("cityId = ?")
                .whereArgs(new String[]{address.getCityId()})
                .build();
    }
}
