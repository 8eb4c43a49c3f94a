package ru.cynetro.petrovich.data.model;

import e.e.a.e.e.a.a;

public class ReviewDbStorIOSQLiteDeleteResolver extends a<ReviewDb> {

    @Override
    public e.e.a.e.f.a mapToDeleteQuery(ReviewDb object) {
        // Deletes every row in "review" whose review_id equals reviewId, which is bound to the ?
        // placeholder.
        return e.e.a.e.f.a.a()
                .a("review")
                .b("review_id = ?")
                .c(new String[]{object.reviewId})
                .a();
    }
}
