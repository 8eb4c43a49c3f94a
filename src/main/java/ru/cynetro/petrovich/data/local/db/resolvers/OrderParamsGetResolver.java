/*
 * Reads a LocalOrderParams row whose data column holds the object as JSON. The JSON is decoded
 * with Gson. The city id is then taken from its own column, and a fresh empty object is returned
 * when nothing could be decoded.
 */
package ru.cynetro.petrovich.data.local.db.resolvers;

import android.annotation.SuppressLint;
import android.database.Cursor;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import com.pushtorefresh.storio.sqlite.operations.get.DefaultGetResolver;

import ru.cynetro.petrovich.data.model.LocalOrderParams;

/**
 * Класс представляет собой резолвер для объекта {@link LocalOrderParams}.
 * Обеспечивает чтение данных объекта из базы данных.
 */
public class OrderParamsGetResolver extends DefaultGetResolver<LocalOrderParams> {
    @SuppressLint("Range")
    @Override
    public LocalOrderParams mapFromCursor(Cursor cursor) {
        // This JSON is the text OrderParamsPutResolver writes with Gson.
        String data = cursor.getString(cursor.getColumnIndex("data"));
        Gson gson = new GsonBuilder().create();
        // Gson returns null for null or empty input, and that case falls through to the empty
        // object below.
        LocalOrderParams orderParams = gson.fromJson(data, LocalOrderParams.class);
        // The cityId column overrides whatever city id the JSON held.
        if(orderParams != null)
            orderParams.setCityId(cursor.getString(cursor.getColumnIndex("cityId")));
        // The fallback object has no city id set.
        if(orderParams == null) return new LocalOrderParams();
        else return orderParams;
    }
}
