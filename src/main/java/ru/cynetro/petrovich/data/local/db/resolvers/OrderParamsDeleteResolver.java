package ru.cynetro.petrovich.data.local.db.resolvers;

import e.e.a.e.e.a.a;

import ru.cynetro.petrovich.data.model.LocalOrderParams;

/**
 * Класс представляет собой резолвер для объекта {@link LocalOrderParams}.
 * Обеспечивает удаление данных объекта из базы данных.
 */
public class OrderParamsDeleteResolver extends a<LocalOrderParams> {
    /**
     * Deletes by cityId, the same key the put resolver updates by, so every stored row for that
     * city is removed.
     */
    @Override
    public e.e.a.e.f.a mapToDeleteQuery(LocalOrderParams orderParams) {
        return e.e.a.e.f.a.a()
                .a("OrderParamsTable")
                .b("cityId = ?")
                .c(new String[]{orderParams.getCityId()})
                .a();
    }
}
