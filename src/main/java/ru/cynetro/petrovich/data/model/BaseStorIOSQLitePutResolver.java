package ru.cynetro.petrovich.data.model;

import android.content.ContentValues;

import e.e.a.e.e.e.a;
import e.e.a.e.f.b_2;
import e.e.a.e.f.e_2;

public class BaseStorIOSQLitePutResolver extends a<Base> {

    @Override
    public b_2 mapToInsertQuery(Base base) {
        return b_2.a().a("bases").a();
    }

    @Override
    public e_2 mapToUpdateQuery(Base base) {
        // Updates match on _id, which is filled from base.id below, so id must be set before
        // saving.
        return e_2.a().a("bases")
                .b("_id = ?")
                .c(new String[]{base.id})
                .a();
    }

    @Override
    public ContentValues mapToContentValues(Base base) {
        // Capacity 10 equals the number of columns put below. Keep both in step when adding a
        // column.
        ContentValues contentValues = new ContentValues(10);

        contentValues.put("note", base.note);
        contentValues.put("workhours", base.workHoursForDisplay);
        contentValues.put("address", base.address);
        contentValues.put("phone_call_center", base.phoneCallCenter);
        contentValues.put("_id", base.id);
        contentValues.put("title", base.title);
        contentValues.put("phone_jur_call_center", base.phoneJurCallCenter);
        contentValues.put("type", base.type);
        contentValues.put("email", base.email);
        contentValues.put("city_id", base.cityId);

        return contentValues;
    }
}
