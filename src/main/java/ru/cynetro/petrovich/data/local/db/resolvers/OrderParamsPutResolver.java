package ru.cynetro.petrovich.data.local.db.resolvers;

import android.content.ContentValues;

import com.google.gson.e_2;

import e.e.a.e.e.e.a;
import e.e.a.e.f.b_2;

import ru.cynetro.petrovich.data.model.LocalOrderParams;

/**
 * Класс представляет собой резолвер для объекта {@link LocalOrderParams}.
 * Обеспечивает запись данных объекта в базу данных.
 */
public class OrderParamsPutResolver extends a<LocalOrderParams> {
    @Override
    public ContentValues mapToContentValues(LocalOrderParams orderParams) {
        ContentValues contentValues = new ContentValues(3);

        e_2 gson = new e_2().b();
        // The entire object goes into data; cityId also gets its own column because update and
        // delete match on it.
        contentValues.put("data", gson.s(orderParams, LocalOrderParams.class));
        contentValues.put("cityId", orderParams.getCityId());
        // expiredTime is always written as 0, so every put resets it.
        contentValues.put("expiredTime", 0L);

        return contentValues;
    }

    @Override
    public b_2 mapToInsertQuery(LocalOrderParams orderParams) {
        return b_2.a()
                .a("OrderParamsTable")
                .a();
    }

    @Override
    public e.e.a.e.f.e_2 mapToUpdateQuery(LocalOrderParams orderParams) {
        return e.e.a.e.f.e_2.a()
                .a("OrderParamsTable")
                .b("cityId = ?")
                .c(new String[]{orderParams.getCityId()})
                .a();
    }
}
