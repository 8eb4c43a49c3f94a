/*
 * Maps a Base to the bases table, keyed by its _id. StorIO's default put uses the update query to
 * find a row with that id and updates it, otherwise it inserts. Repeated puts of the same base
 * therefore refresh one row.
 */
package ru.cynetro.petrovich.data.local.db.resolvers;

import android.content.ContentValues;

import com.pushtorefresh.storio.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio.sqlite.queries.UpdateQuery;

import ru.cynetro.petrovich.data.model.Base;

/**
 * Класс представляет собой резолвер для объекта {@link Base}.
 * Обеспечивает запись данных объекта в базу данных.
 */
public class BasePutResolver extends DefaultPutResolver<Base> {
    @Override
    public ContentValues mapToContentValues(Base base) {
        // The capacity of ten matches the ten columns put below.
        ContentValues contentValues = new ContentValues(10);

        contentValues.put("workhours", base.getWorkHoursForDisplay());
        contentValues.put("address", base.getAddress());
        contentValues.put("phone_call_center", base.getPhoneCallCenter());
        // getCoordinates() is dereferenced twice with no check, so a base must have coordinates
        // before it is put.
        contentValues.put("map_coordinates_lon", base.getCoordinates().getLng());
        contentValues.put("map_coordinates_lat", base.getCoordinates().getLat());
        // The model id is stored as _id and is also the update key, so it should be set before
        // putting.
        contentValues.put("_id", base.getId());
        contentValues.put("title", base.getTitle());
        contentValues.put("phone_jur_call_center", base.getPhoneJurCallCenter());
        contentValues.put("email", base.getEmail());
        contentValues.put("city_id", base.getCityId());

        return contentValues;
    }

    @Override
    public InsertQuery mapToInsertQuery(Base base) {
        return InsertQuery.builder()
                .table("bases")
                .build();
    }

    @Override
    public UpdateQuery mapToUpdateQuery(Base base) {
        // Rows match on _id alone; the city id plays no part in finding an existing row.
        return UpdateQuery.builder()
                .table("bases")
                .where("_id = ?")
                .whereArgs(new String[]{base.getId()})
                .build();
    }
}
