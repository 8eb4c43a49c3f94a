/*
 * Builds an Address from the current cursor row, using the column names that AddressPutResolver
 * writes. Only the address text and the two coordinate columns are read, so the returned address
 * carries no city id.
 */
package ru.cynetro.petrovich.data.local.db.resolvers;

import android.annotation.SuppressLint;
import android.database.Cursor;

import com.pushtorefresh.storio.sqlite.operations.get.DefaultGetResolver;

import ru.cynetro.petrovich.data.model.Address;
import ru.cynetro.petrovich.data.model.Coordinates;

/**
 * Класс представляет собой резолвер для объекта {@link Address}.
 * Обеспечивает чтение данных объекта из базы данных.
 */
public class AddressGetResolver extends DefaultGetResolver<Address> {
    /**
     * The Range lint is suppressed because getColumnIndex may return -1; every column named below
     * must be present in the queried result set.
     */
    @SuppressLint("Range")
    @Override
    public Address mapFromCursor(Cursor cursor) {
        Address address = new Address();
        address.setAddress(cursor.getString(cursor.getColumnIndex("address_string")));
        double latitude = cursor.getDouble(cursor.getColumnIndex("map_coordinates_lat"));
        double longitude = cursor.getDouble(cursor.getColumnIndex("map_coordinates_lon"));
        // Coordinates takes latitude first, so the lat column goes first and the lon column
        // second.
        address.setCoordinates(new Coordinates(latitude, longitude));

        return address;
    }
}
