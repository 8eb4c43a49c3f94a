/*
 * Builds the StorIO delete query for a SelectedCity, removing the rows in "selectedCity" whose
 * "_id" equals the object's id.
 */
package ru.cynetro.petrovich.data.model;

import com.pushtorefresh.storio.sqlite.operations.delete.DefaultDeleteResolver;

public class SelectedCityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<SelectedCity> {
    @Override
    public com.pushtorefresh.storio.sqlite.queries.DeleteQuery mapToDeleteQuery(SelectedCity object) {
        return com.pushtorefresh.storio.sqlite.queries.DeleteQuery.builder()
                .table("selectedCity")
                .where("_id = ?")
                .whereArgs(new String[]{object.id}).build();
    }
}
