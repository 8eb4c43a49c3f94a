/*
 * Builds the StorIO delete for a City, matching the cities row whose _id column equals the
 * object's id.
 */
package ru.cynetro.petrovich.data.model;

import com.pushtorefresh.storio.sqlite.operations.delete.DefaultDeleteResolver;

public class CityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<City> {
    @Override
    public com.pushtorefresh.storio.sqlite.queries.DeleteQuery mapToDeleteQuery(City city) {
        // The id is bound as a where argument rather than pasted into the where string.
        return com.pushtorefresh.storio.sqlite.queries.DeleteQuery.builder()
                .table("cities")
                .where("_id = ?")
                .whereArgs(city.id)
                .build();
    }
}
