/*
 * Rebuilds a SpecialTermAndService from a cursor row by reading four string columns into the
 * package-private fields.
 */
package ru.cynetro.petrovich.data.model;

import android.database.Cursor;

import com.pushtorefresh.storio.sqlite.operations.get.DefaultGetResolver;

public class SpecialTermAndServiceStorIOSQLiteGetResolver extends DefaultGetResolver<SpecialTermAndService> {
    @Override
    public SpecialTermAndService mapFromCursor(Cursor cursor) {
        // Only icon, description, _id and title are read; the flags stay false and the dependency
        // list stays the empty list from the field initializer.
        SpecialTermAndService specialTermAndService = new SpecialTermAndService();
        // Each getColumnIndex returns -1 when the query left that column out, and the getString
        // that follows then fails.
        specialTermAndService.icon = cursor.getString(cursor.getColumnIndex("icon"));
        specialTermAndService.description = cursor.getString(cursor.getColumnIndex("description"));
        specialTermAndService.id = cursor.getString(cursor.getColumnIndex("_id"));
        specialTermAndService.title = cursor.getString(cursor.getColumnIndex("title"));
        return specialTermAndService;
    }
}
