/*
 * Tells StorIO how to store a City in the cities table. mapToContentValues supplies the column
 * values, the update query's _id filter picks the existing row that a put overwrites, and the
 * insert query names only the table.
 */
package ru.cynetro.petrovich.data.model;

import android.content.ContentValues;

import com.pushtorefresh.storio.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio.sqlite.queries.UpdateQuery;

public class CityStorIOSQLitePutResolver extends DefaultPutResolver<City> {
    @Override
    public InsertQuery mapToInsertQuery(City city) {
        // The insert needs no columns here because they all come from mapToContentValues.
        return InsertQuery.builder()
                .table("cities")
                .build();
    }

    @Override
    public UpdateQuery mapToUpdateQuery(City city) {
        return UpdateQuery.builder()
                .table("cities")
                .where("_id = ?")
                .whereArgs(city.id)
                .build();
    }

    @Override
    public ContentValues mapToContentValues(City city) {
        // Capacity 8 matches the eight columns put below; the column names must stay in step with
        // the get resolver.
        ContentValues contentValues = new ContentValues(8);
        contentValues.put("tel_code", city.telCode);
        contentValues.put("code", city.code);
        contentValues.put("support_phone", city.supportPhone);
        contentValues.put("bbox", city.bbox);
        contentValues.put("map_zoom", city.mapZoom);
        contentValues.put("delivery_link", city.deliveryLink);
        // _id is written too, so an insert stores the object's own id and an update rewrites it
        // with the same value it was matched on.
        contentValues.put("_id", city.id);
        contentValues.put("title", city.title);
        return contentValues;
    }
}
