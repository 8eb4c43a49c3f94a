/*
 * Stores a LocalOrderParams in OrderParamsTable as one Gson JSON blob, with the city id in a
 * separate key column. StorIO's default put updates the row for that city when one exists,
 * otherwise it inserts. A new put for the same city replaces its saved parameters.
 */
package ru.cynetro.petrovich.data.local.db.resolvers;

import android.content.ContentValues;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import com.pushtorefresh.storio.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio.sqlite.queries.InsertQuery;

import ru.cynetro.petrovich.data.model.LocalOrderParams;

/**
 * Класс представляет собой резолвер для объекта {@link LocalOrderParams}.
 * Обеспечивает запись данных объекта в базу данных.
 */
public class OrderParamsPutResolver extends DefaultPutResolver<LocalOrderParams> {
    @Override
    public ContentValues mapToContentValues(LocalOrderParams orderParams) {
        ContentValues contentValues = new ContentValues(3);

        Gson gson = new GsonBuilder().create();
        // The whole object is serialized into data. OrderParamsGetResolver decodes it and then
        // sets the city id from the cityId column.
        contentValues.put("data", gson.toJson(orderParams, LocalOrderParams.class));
        // cityId is written to its own column so that the update and delete queries can match rows
        // without parsing the JSON.
        contentValues.put("cityId", orderParams.getCityId());
        // expiredTime is written as 0 on every put, whether the row is inserted or updated.
        contentValues.put("expiredTime", 0L);

        return contentValues;
    }

    @Override
    public InsertQuery mapToInsertQuery(LocalOrderParams orderParams) {
        return InsertQuery.builder()
                .table("OrderParamsTable")
                .build();
    }

    @Override
    public com.pushtorefresh.storio.sqlite.queries.UpdateQuery mapToUpdateQuery(LocalOrderParams orderParams) {
        // The key is the city id, the same one OrderParamsDeleteResolver uses to remove the row.
        return com.pushtorefresh.storio.sqlite.queries.UpdateQuery.builder()
                .table("OrderParamsTable")
                .where("cityId = ?")
                .whereArgs(new String[]{orderParams.getCityId()})
                .build();
    }
}
