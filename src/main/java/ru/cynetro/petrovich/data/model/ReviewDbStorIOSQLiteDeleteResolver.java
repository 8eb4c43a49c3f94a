/*
 * Turns a ReviewDb into a delete on the review table that removes every row whose review_id equals
 * the object's reviewId. The reaction value plays no part in the match.
 */
package ru.cynetro.petrovich.data.model;

import com.pushtorefresh.storio.sqlite.operations.delete.DefaultDeleteResolver;

public class ReviewDbStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<ReviewDb> {

    @Override
    public com.pushtorefresh.storio.sqlite.queries.DeleteQuery mapToDeleteQuery(ReviewDb object) {
        return com.pushtorefresh.storio.sqlite.queries.DeleteQuery.builder()
                .table("review")
                .where("review_id = ?")
                .whereArgs(new String[]{object.reviewId})
                .build();
    }
}
