package ru.cynetro.petrovich.data.model;

import android.content.ContentValues;

import e.e.a.e.e.e.a;
import e.e.a.e.f.b_2;
import e.e.a.e.f.e_2;

public class SelectedCityStorIOSQLitePutResolver extends a<SelectedCity> {

    @Override
    public ContentValues mapToContentValues(SelectedCity object) {
        // Only _id is stored, so a city row carries nothing beyond its id.
        ContentValues contentValues = new ContentValues(1);
        contentValues.put("_id", object.id);
        return contentValues;
    }

    @Override
    public b_2 mapToInsertQuery(SelectedCity object) {
        return b_2.a()
                .a("selectedCity")
                .a();
    }

    @Override
    public e_2 mapToUpdateQuery(SelectedCity object) {
        // Update keys on the same _id value that mapToContentValues writes.
        return e_2.a()
                .a("selectedCity")
                .b("_id = ?")
                .c(new String[]{object.id})
                .a();
    }
}
