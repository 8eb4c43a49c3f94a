/*
 * Maps a Base to the bases table for StorIO, keyed by the _id column.
 */
package ru.cynetro.petrovich.data.model;

import android.content.ContentValues;

import com.pushtorefresh.storio.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio.sqlite.queries.UpdateQuery;

public class BaseStorIOSQLitePutResolver extends DefaultPutResolver<Base> {

    @Override
    public InsertQuery mapToInsertQuery(Base base) {
        return InsertQuery.builder().table("bases").build();
    }

    /**
     * DefaultPutResolver first looks for rows matching this _id clause, updating them if found and
     * inserting otherwise, so putting the same location twice keeps one row.
     */
    @Override
    public UpdateQuery mapToUpdateQuery(Base base) {
        return UpdateQuery.builder().table("bases")
                .where("_id = ?")
                .whereArgs(new String[]{base.id})
                .build();
    }

    @Override
    public ContentValues mapToContentValues(Base base) {
        // Capacity 10 matches the ten columns put below; this set must stay in step with the
        // columns the get resolver reads, or a saved value would not come back.
        ContentValues contentValues = new ContentValues(10);

        contentValues.put("note", base.note);
        contentValues.put("workhours", base.workHoursForDisplay);
        contentValues.put("address", base.address);
        contentValues.put("phone_call_center", base.phoneCallCenter);
        contentValues.put("_id", base.id);
        contentValues.put("title", base.title);
        contentValues.put("phone_jur_call_center", base.phoneJurCallCenter);
        contentValues.put("type", base.type);
        contentValues.put("email", base.email);
        contentValues.put("city_id", base.cityId);

        return contentValues;
    }
}
