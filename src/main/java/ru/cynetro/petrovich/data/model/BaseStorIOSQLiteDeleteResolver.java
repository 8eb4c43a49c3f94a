/*
 * Removes the row in bases whose _id equals the location's id, passing the id as a bound argument
 * so the query text stays fixed.
 */
package ru.cynetro.petrovich.data.model;

import com.pushtorefresh.storio.sqlite.operations.delete.DefaultDeleteResolver;

public class BaseStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<Base> {

    @Override
    public com.pushtorefresh.storio.sqlite.queries.DeleteQuery mapToDeleteQuery(Base base) {
        return com.pushtorefresh.storio.sqlite.queries.DeleteQuery.builder().table("bases")
                .where("_id = ?")
                .whereArgs(new String[]{base.id})
                .build();
    }
}
