/*
 * Maps a City to the cities table, keyed by its _id. StorIO's default put uses the update query to
 * look for a row with that id and updates it, otherwise it inserts. Only the map center is
 * optional: its absence is logged rather than stopping the put.
 */
package ru.cynetro.petrovich.data.local.db.resolvers;

import android.content.ContentValues;

import com.pushtorefresh.storio.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio.sqlite.queries.UpdateQuery;

import ru.cynetro.petrovich.data.model.City;

/**
 * Класс представляет собой резолвер для объекта {@link City}.
 * Обеспечивает запись данных объекта в базу данных.
 */
public class CityPutResolver extends DefaultPutResolver<City> {
    @Override
    public ContentValues mapToContentValues(City city) {
        // The capacity of nine matches the seven plain columns plus the two center coordinate
        // columns.
        ContentValues contentValues = new ContentValues(9);

        contentValues.put("tel_code", city.getTelCode());
        contentValues.put("map_zoom", city.getMapZoom());
        contentValues.put("_id", city.getId());
        contentValues.put("title", city.getTitle());
        contentValues.put("code", city.getCode());
        contentValues.put("support_phone", city.getSupportPhone());
        contentValues.put("delivery_link", city.getDeliveryLink());
        // If getMapCenterCoordinates() is null, the first put throws before either coordinate is
        // added, so both columns are left out and the error is logged. On an update, the center
        // already stored in that row then stays unchanged.
        try {
            contentValues.put("map_center_coordinates_lon", city.getMapCenterCoordinates().getLng());
            contentValues.put("map_center_coordinates_lat", city.getMapCenterCoordinates().getLat());
        } catch (NullPointerException e) {
            timber.log.Timber.e(e);
        }


        return contentValues;
    }

    @Override
    public InsertQuery mapToInsertQuery(City city) {
        return InsertQuery.builder()
                .table("cities")
                .build();
    }

    @Override
    public UpdateQuery mapToUpdateQuery(City city) {
        // Rows match on _id, the same column the city id is written to above.
        return UpdateQuery.builder()
                .table("cities")
                .where("_id = ?")
                .whereArgs(new String[]{city.getId()})
                .build();
    }
}
