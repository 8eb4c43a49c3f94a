package ru.cynetro.petrovich.data.local.db.resolvers;

import android.content.ContentValues;

import e.e.a.e.e.e.a;
import e.e.a.e.f.b_2;
import e.e.a.e.f.e_2;

import ru.cynetro.petrovich.data.model.City;

/**
 * Класс представляет собой резолвер для объекта {@link City}.
 * Обеспечивает запись данных объекта в базу данных.
 */
public class CityPutResolver extends a<City> {
    @Override
    public ContentValues mapToContentValues(City city) {
        ContentValues contentValues = new ContentValues(9);

        contentValues.put("tel_code", city.getTelCode());
        contentValues.put("map_zoom", city.getMapZoom());
        contentValues.put("_id", city.getId());
        contentValues.put("title", city.getTitle());
        contentValues.put("code", city.getCode());
        contentValues.put("support_phone", city.getSupportPhone());
        contentValues.put("delivery_link", city.getDeliveryLink());
        // When the city has no map center coordinates, the NullPointerException is caught and both
        // coordinate columns are left out, while the other columns are still written.
        try {
            contentValues.put("map_center_coordinates_lon", city.getMapCenterCoordinates().getLng());
            contentValues.put("map_center_coordinates_lat", city.getMapCenterCoordinates().getLat());
        } catch (NullPointerException e) {
            o.a.a.b(e);
        }


        return contentValues;
    }

    @Override
    public b_2 mapToInsertQuery(City city) {
        return b_2.a()
                .a("cities")
                .a();
    }

    /**
     * Cities are keyed by _id, the same value stored in the _id column.
     */
    @Override
    public e_2 mapToUpdateQuery(City city) {
        return e_2.a()
                .a("cities")
                .b("_id = ?")
                .c(new String[]{city.getId()})
                .a();
    }
}
