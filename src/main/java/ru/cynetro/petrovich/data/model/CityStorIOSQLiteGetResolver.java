/*
 * Rebuilds a City from the current row of a StorIO cursor over the cities table, copying eight
 * columns into the object's fields.
 */
package ru.cynetro.petrovich.data.model;

import android.database.Cursor;

import com.pushtorefresh.storio.sqlite.operations.get.DefaultGetResolver;

public class CityStorIOSQLiteGetResolver extends DefaultGetResolver<City> {

    @Override
    public City mapFromCursor(Cursor cursor) {
        City result = new City();
        // Each column must be present in the query's projection, because getColumnIndex returns -1
        // for a missing one.
        result.telCode = cursor.getString(cursor.getColumnIndex("tel_code"));
        result.code = cursor.getString(cursor.getColumnIndex("code"));
        result.supportPhone = cursor.getString(cursor.getColumnIndex("support_phone"));
        result.bbox = cursor.getString(cursor.getColumnIndex("bbox"));
        // map_zoom is the one integer column; every other column, _id included, is read as a
        // string.
        result.mapZoom = cursor.getInt(cursor.getColumnIndex("map_zoom"));
        result.deliveryLink = cursor.getString(cursor.getColumnIndex("delivery_link"));
        result.id = cursor.getString(cursor.getColumnIndex("_id"));
        result.title = cursor.getString(cursor.getColumnIndex("title"));
        return result;
    }
}
