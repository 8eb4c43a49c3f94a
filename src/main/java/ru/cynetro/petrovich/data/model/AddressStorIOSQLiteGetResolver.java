/*
 * Builds an Address from the current cursor row, filling only the title (from column
 * address_string) and cityId; coordinates and house are not stored and stay null.
 */
package ru.cynetro.petrovich.data.model;

import android.database.Cursor;

import com.pushtorefresh.storio.sqlite.operations.get.DefaultGetResolver;

public class AddressStorIOSQLiteGetResolver extends DefaultGetResolver<Address> {

    @Override
    public Address mapFromCursor(Cursor cursor) {
        Address address = new Address();

        address.addressTitle = cursor.getString(cursor.getColumnIndex("address_string"));
        address.cityId = cursor.getString(cursor.getColumnIndex("cityId"));

        return address;
    }
}
