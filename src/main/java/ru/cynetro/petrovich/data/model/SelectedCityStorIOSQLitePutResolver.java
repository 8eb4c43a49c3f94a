/*
 * Turns a SelectedCity into a single "_id" column for the "selectedCity" table; StorIO updates the
 * row whose "_id" matches and inserts when none does.
 */
package ru.cynetro.petrovich.data.model;

import android.content.ContentValues;

import com.pushtorefresh.storio.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio.sqlite.queries.UpdateQuery;

public class SelectedCityStorIOSQLitePutResolver extends DefaultPutResolver<SelectedCity> {

    @Override
    public ContentValues mapToContentValues(SelectedCity object) {
        ContentValues contentValues = new ContentValues(1);
        // The id is both the only stored value and the update key, so putting the same city twice
        // leaves one row.
        contentValues.put("_id", object.id);
        return contentValues;
    }

    @Override
    public InsertQuery mapToInsertQuery(SelectedCity object) {
        return InsertQuery.builder()
                .table("selectedCity")
                .build();
    }

    @Override
    public UpdateQuery mapToUpdateQuery(SelectedCity object) {
        return UpdateQuery.builder()
                .table("selectedCity")
                .where("_id = ?")
                .whereArgs(new String[]{object.id})
                .build();
    }
}
