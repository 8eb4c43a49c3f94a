/*
 * Maps a ReviewDb to the "review" table for StorIO puts: mapToContentValues supplies the row, and
 * DefaultPutResolver uses the update query when a row matches its where clause and the insert
 * query otherwise.
 */
package ru.cynetro.petrovich.data.model;

import android.content.ContentValues;

import com.pushtorefresh.storio.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio.sqlite.queries.UpdateQuery;

public class ReviewDbStorIOSQLitePutResolver extends DefaultPutResolver<ReviewDb> {
    @Override
    public InsertQuery mapToInsertQuery(ReviewDb object) {
        return InsertQuery.builder()
                .table("review")
                .build();
    }

    @Override
    public UpdateQuery mapToUpdateQuery(ReviewDb object) {
        return UpdateQuery.builder()
                .table("review")
                .where("review_id = ?")
                .whereArgs(new String[]{object.reviewId})
                .build();
    }

    @Override
    public ContentValues mapToContentValues(ReviewDb object) {
        // Initial capacity 2 matches the two columns put below.
        ContentValues contentValues = new ContentValues(2);

        contentValues.put("review_id", object.reviewId);
        contentValues.put("review_liked", object.reviewLiked);

        return contentValues;
    }
}
