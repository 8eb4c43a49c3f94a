/*
 * Rebuilds a SelectedCity from the current cursor row by reading its "_id" column as a string.
 */
package ru.cynetro.petrovich.data.model;

import android.database.Cursor;

import com.pushtorefresh.storio.sqlite.operations.get.DefaultGetResolver;

public class SelectedCityStorIOSQLiteGetResolver extends DefaultGetResolver<SelectedCity> {
    @Override
    public SelectedCity mapFromCursor(Cursor cursor) {
        SelectedCity object = new SelectedCity();
        // If the query did not select "_id", getColumnIndex returns -1 and the read fails.
        object.id = cursor.getString(cursor.getColumnIndex("_id"));
        return object;
    }
}
