/*
 * Turns one row of the promos table into a Promo, copying the same six columns that the put
 * resolver writes.
 */
package ru.cynetro.petrovich.data.model.promo;

import android.database.Cursor;

import com.pushtorefresh.storio.sqlite.operations.get.DefaultGetResolver;

public class PromoStorIOSQLiteGetResolver extends DefaultGetResolver<Promo> {

    @SuppressWarnings("deprecation")
    @Override
    public Promo mapFromCursor(Cursor cursor) {
        // Fields without a column, such as link, steps, the dates and the flags, stay null or
        // false on the result.
        Promo object = new Promo();
        // Columns are looked up by name, so these names must match the ones used in
        // mapToContentValues.
        object.listBanner = cursor.getString(cursor.getColumnIndex("banner_list"));
        object.icon = cursor.getString(cursor.getColumnIndex("icon"));
        object.mainBanner = cursor.getString(cursor.getColumnIndex("banner_main"));
        object.description = cursor.getString(cursor.getColumnIndex("description"));
        object.id = cursor.getString(cursor.getColumnIndex("_id"));
        object.title = cursor.getString(cursor.getColumnIndex("title"));
        return object;
    }
}
