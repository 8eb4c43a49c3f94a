package ru.cynetro.petrovich.data.model;

import android.content.ContentValues;

import e.e.a.e.e.e.a;
import e.e.a.e.f.b_2;
import e.e.a.e.f.e_2;

public class ReviewDbStorIOSQLitePutResolver extends a<ReviewDb> {
    @Override
    public b_2 mapToInsertQuery(ReviewDb object) {
        return b_2.a()
                .a("review")
                .a();
    }

    @Override
    public e_2 mapToUpdateQuery(ReviewDb object) {
        return e_2.a()
                .a("review")
                .b("review_id = ?")
                .c(new String[]{object.reviewId})
                .a();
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
