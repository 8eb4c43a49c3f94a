/*
 * Builds a ReviewDb from the cursor's current row by reading the review_id and review_liked
 * columns as strings.
 */
package ru.cynetro.petrovich.data.model;

import android.database.Cursor;

import com.pushtorefresh.storio.sqlite.operations.get.DefaultGetResolver;

public class ReviewDbStorIOSQLiteGetResolver extends DefaultGetResolver<ReviewDb> {
    @Override
    public ReviewDb mapFromCursor(Cursor cursor) {
        final ReviewDb reviewDb = new ReviewDb();
        // Indexes are looked up by name on each call, so column order in the query does not
        // matter. Both columns must still be present in the cursor.
        final int reviewIdIndex = cursor.getColumnIndex("review_id");
        final int reviewLikedIndex = cursor.getColumnIndex("review_liked");
        reviewDb.setReviewId(cursor.getString(reviewIdIndex));
        reviewDb.setReviewLiked(cursor.getString(reviewLikedIndex));
        return reviewDb;
    }
}
