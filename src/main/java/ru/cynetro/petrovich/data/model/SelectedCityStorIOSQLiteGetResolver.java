package ru.cynetro.petrovich.data.model;

import android.database.Cursor;

import e.e.a.e.e.c.a;

public class SelectedCityStorIOSQLiteGetResolver extends a<SelectedCity> {
    @Override
    public SelectedCity mapFromCursor(Cursor cursor) {
        SelectedCity object = new SelectedCity();
        // getColumnIndex returns -1 if the cursor was queried without an _id column.
        object.id = cursor.getString(cursor.getColumnIndex("_id"));
        return object;
    }
}
