/*
 * Writes a SpecialTermAndService into "specialTermAndServices" as four string columns; StorIO
 * updates the row whose "_id" matches the object's id and inserts otherwise.
 */
package ru.cynetro.petrovich.data.model;

import android.content.ContentValues;

import com.pushtorefresh.storio.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio.sqlite.queries.UpdateQuery;

public class SpecialTermAndServiceStorIOSQLitePutResolver extends DefaultPutResolver<SpecialTermAndService> {

    @Override
    public ContentValues mapToContentValues(SpecialTermAndService specialTermAndService) {
        // Capacity 4 matches the four columns below; the three flags and the dependency list are
        // not stored, so a round trip through SQLite drops them.
        ContentValues contentValues = new ContentValues(4);

        contentValues.put("icon", specialTermAndService.icon);
        contentValues.put("description", specialTermAndService.description);
        // "_id" is stored as a column and also serves as the update key, so a repeated put for the
        // same id rewrites that row.
        contentValues.put("_id", specialTermAndService.id);
        contentValues.put("title", specialTermAndService.title);

        return contentValues;
    }

    @Override
    public InsertQuery mapToInsertQuery(SpecialTermAndService specialTermAndService) {
        return InsertQuery.builder()
                .table("specialTermAndServices")
                .build();
    }

    @Override
    public UpdateQuery mapToUpdateQuery(SpecialTermAndService specialTermAndService) {
        return UpdateQuery.builder()
                .table("specialTermAndServices")
                .where("_id = ?")
                .whereArgs(new String[]{specialTermAndService.id})
                .build();
    }
}
