/*
 * Builds a City from a cities row in the layout CityPutResolver writes. Text columns and the
 * integer map zoom are copied directly. The map center is rebuilt from its two coordinate columns,
 * latitude first.
 */
package ru.cynetro.petrovich.data.local.db.resolvers;

import android.annotation.SuppressLint;
import android.database.Cursor;

import com.pushtorefresh.storio.sqlite.operations.get.DefaultGetResolver;

import ru.cynetro.petrovich.data.model.City;
import ru.cynetro.petrovich.data.model.Coordinates;

/**
 * Класс представляет собой резолвер для объекта {@link City}.
 * Обеспечивает чтение данных объекта из базы данных.
 */
public class CityGetResolver extends DefaultGetResolver<City> {

    /**
     * getColumnIndex may return -1, which the suppressed Range lint warns about. Every column
     * named here must be in the queried result set.
     */
    @SuppressLint("Range")
    @Override
    public City mapFromCursor(Cursor cursor) {
        City city = new City();
        int mapZoom;

        city.setTelCode(cursor.getString(cursor.getColumnIndex("tel_code")));
        // The zoom is read as an int, matching the integer value that CityPutResolver stores.
        mapZoom = cursor.getInt(cursor.getColumnIndex("map_zoom"));
        city.setMapZoom(mapZoom);
        city.setId(cursor.getString(cursor.getColumnIndex("_id")));
        // CityPutResolver can skip these two columns when a city has no center. Whatever the row
        // then holds is what gets read here.
        double latitude = cursor.getDouble(cursor.getColumnIndex("map_center_coordinates_lat"));
        double longitude = cursor.getDouble(cursor.getColumnIndex("map_center_coordinates_lon"));
        city.setMapCenterCoordinates(new Coordinates(latitude, longitude));
        city.setTitle(cursor.getString(cursor.getColumnIndex("title")));
        city.setCode(cursor.getString(cursor.getColumnIndex("code")));
        city.setSupportPhone(cursor.getString(cursor.getColumnIndex("support_phone")));
        city.setDeliveryLink(cursor.getString(cursor.getColumnIndex("delivery_link")));

        return city;
    }
}
