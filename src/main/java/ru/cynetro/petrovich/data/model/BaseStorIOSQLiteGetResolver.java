/*
 * Turns one cursor row from bases into a Base by column name, copying the ten string columns.
 */
package ru.cynetro.petrovich.data.model;

import android.database.Cursor;

import com.pushtorefresh.storio.sqlite.operations.get.DefaultGetResolver;

public class BaseStorIOSQLiteGetResolver extends DefaultGetResolver<Base> {

    @Override
    public Base mapFromCursor(Cursor cursor) {
        Base base = new Base();

        base.note = cursor.getString(cursor.getColumnIndex("note"));
        // The workhours column holds the display string, not the workHours list; coordinates,
        // workHours and both service flags are not in the table, so they keep their defaults:
        // null, an empty list and false.
        base.workHoursForDisplay = cursor.getString(cursor.getColumnIndex("workhours"));
        base.address = cursor.getString(cursor.getColumnIndex("address"));
        base.phoneCallCenter = cursor.getString(cursor.getColumnIndex("phone_call_center"));
        base.id = cursor.getString(cursor.getColumnIndex("_id"));
        base.title = cursor.getString(cursor.getColumnIndex("title"));
        base.phoneJurCallCenter = cursor.getString(cursor.getColumnIndex("phone_jur_call_center"));
        base.type = cursor.getString(cursor.getColumnIndex("type"));
        base.email = cursor.getString(cursor.getColumnIndex("email"));
        base.cityId = cursor.getString(cursor.getColumnIndex("city_id"));

        return base;
    }
}
