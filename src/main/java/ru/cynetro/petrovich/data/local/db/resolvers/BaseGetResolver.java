/*
 * Rebuilds a Base from a cursor row laid out as BasePutResolver writes it to the bases table. Each
 * model field is set from its own column. The two coordinate columns are combined into one
 * Coordinates value, latitude first.
 */
package ru.cynetro.petrovich.data.local.db.resolvers;

import android.annotation.SuppressLint;
import android.database.Cursor;

import com.pushtorefresh.storio.sqlite.operations.get.DefaultGetResolver;

import ru.cynetro.petrovich.data.model.Base;
import ru.cynetro.petrovich.data.model.Coordinates;

/**
 * Класс представляет собой резолвер для объекта {@link Base}.
 * Обеспечивает чтение данных объекта из базы данных.
 */
public class BaseGetResolver extends DefaultGetResolver<Base> {
    /**
     * getColumnIndex may return -1, which the suppressed Range lint warns about. Each column named
     * here must exist in the result set.
     */
    @SuppressLint("Range")
    @Override
    public Base mapFromCursor(Cursor cursor) {
        Base base = new Base();

        // The workhours column holds the display string saved through getWorkHoursForDisplay, so
        // it is restored into that same display field.
        base.setWorkHoursForDisplay(cursor.getString(cursor.getColumnIndex("workhours")));
        base.setAddress(cursor.getString(cursor.getColumnIndex("address")));
        base.setPhoneCallCenter(cursor.getString(cursor.getColumnIndex("phone_call_center")));
        double latitude = cursor.getDouble(cursor.getColumnIndex("map_coordinates_lat"));
        double longitude = cursor.getDouble(cursor.getColumnIndex("map_coordinates_lon"));
        base.setCoordinates(new Coordinates(latitude, longitude));
        // The id is read back as a string from _id, the column BasePutResolver matches on when
        // updating.
        base.setId(cursor.getString(cursor.getColumnIndex("_id")));
        base.setTitle(cursor.getString(cursor.getColumnIndex("title")));
        base.setPhoneJurCallCenter(cursor.getString(cursor.getColumnIndex("phone_jur_call_center")));
        base.setEmail(cursor.getString(cursor.getColumnIndex("email")));
        base.setCityId(cursor.getString(cursor.getColumnIndex("city_id")));

        return base;
    }
}
