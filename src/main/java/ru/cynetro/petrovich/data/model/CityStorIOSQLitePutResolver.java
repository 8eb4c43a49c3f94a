package ru.cynetro.petrovich.data.model;

import android.content.ContentValues;

import e.e.a.e.e.e.a;
import e.e.a.e.f.b_2;
import e.e.a.e.f.e_2;

public class CityStorIOSQLitePutResolver extends a<City> {
    @Override
    public b_2 mapToInsertQuery(City city) {
        // The insert only names the "cities" table. The column values come from
        // mapToContentValues.
        return b_2.a()
                .a("cities")
                .a();
    }

    @Override
    public e_2 mapToUpdateQuery(City city) {
        // The update matches on _id, the same key the delete resolver uses.
        return e_2.a()
                .a("cities")
                .b("_id = ?")
                .c(city.id)
                .a();
    }

    @Override
    public ContentValues mapToContentValues(City city) {
        // Capacity 8 matches the eight columns put below. A column added here also needs a read in
        // CityStorIOSQLiteGetResolver.
        ContentValues contentValues = new ContentValues(8);
        contentValues.put("tel_code", city.telCode);
        contentValues.put("code", city.code);
        contentValues.put("support_phone", city.supportPhone);
        contentValues.put("bbox", city.bbox);
        contentValues.put("map_zoom", city.mapZoom);
        contentValues.put("delivery_link", city.deliveryLink);
        contentValues.put("_id", city.id);
        contentValues.put("title", city.title);
        return contentValues;
    }
}
