package ru.cynetro.petrovich.data.local.db.resolvers;

import com.pushtorefresh.storio.sqlite.operations.delete.DefaultDeleteResolver;

import ru.cynetro.petrovich.data.model.LocalOrderParams;

/**
 * Класс представляет собой резолвер для объекта {@link LocalOrderParams}.
 * Обеспечивает удаление данных объекта из базы данных.
 */
public class OrderParamsDeleteResolver extends DefaultDeleteResolver<LocalOrderParams> {
    /**
     * Deletes by cityId, the same key the put resolver updates by, so every stored row for that
     * city is removed.
     */
    @Override
    public com.pushtorefresh.storio.sqlite.queries.DeleteQuery mapToDeleteQuery(LocalOrderParams orderParams) {
        return com.pushtorefresh.storio.sqlite.queries.DeleteQuery.builder()
                .table("OrderParamsTable")
                .where("cityId = ?")
                .whereArgs(new String[]{orderParams.getCityId()})
                .build();
    }
}
