/*
 * Rebuilds a PersonalOffer from a cursor row by reading only the _id column; any other columns in
 * the row are ignored.
 */
package ru.cynetro.petrovich.data.model;

import android.database.Cursor;

import com.pushtorefresh.storio.sqlite.operations.get.DefaultGetResolver;

public class PersonalOfferStorIOSQLiteGetResolver extends DefaultGetResolver<PersonalOffer> {
    @Override
    public PersonalOffer mapFromCursor(Cursor cursor) {
        PersonalOffer personalOffer = new PersonalOffer();
        personalOffer.id = cursor.getString(cursor.getColumnIndex("_id"));
        return personalOffer;
    }
}
