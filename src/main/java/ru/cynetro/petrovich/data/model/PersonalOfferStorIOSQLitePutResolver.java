/*
 * Tells StorIO how to save a PersonalOffer into the personal_offers table. The row is keyed by
 * _id, and _id is the only column this resolver writes.
 */
package ru.cynetro.petrovich.data.model;

import android.content.ContentValues;

import com.pushtorefresh.storio.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio.sqlite.queries.UpdateQuery;

public class PersonalOfferStorIOSQLitePutResolver extends DefaultPutResolver<PersonalOffer> {

    @Override
    public InsertQuery mapToInsertQuery(PersonalOffer object) {
        return InsertQuery.builder()
                .table("personal_offers")
                .build();
    }

    @Override
    public UpdateQuery mapToUpdateQuery(PersonalOffer object) {
        // StorIO's default put first looks for a row matching this where clause. If one exists it
        // runs this update; otherwise it uses the insert query above.
        return UpdateQuery.builder()
                .table("personal_offers")
                .where("_id = ?")
                .whereArgs(new String[]{object.id})
                .build();
    }

    @Override
    public ContentValues mapToContentValues(PersonalOffer object) {
        // The capacity of 1 matches the single column. A column added to the table must also be
        // put here, or it is never written on insert or update.
        final ContentValues contentValues = new ContentValues(1);
        contentValues.put("_id", object.id);

        return contentValues;
    }
}
