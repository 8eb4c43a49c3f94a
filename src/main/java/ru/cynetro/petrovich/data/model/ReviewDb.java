/*
 * Local record of a review id and its stored reaction string. The StorIO resolvers map it to the
 * review_id and review_liked columns of the review table. The fields are package-private, so the
 * delete resolver reads reviewId directly.
 */
package ru.cynetro.petrovich.data.model;

public class ReviewDb {

    String reviewId;


    String reviewLiked;

    public ReviewDb() {
    }

    public String getReviewId() {
        return reviewId;
    }

    public String getReviewLiked() {
        return reviewLiked;
    }

    public void setReviewId(String reviewId) {
        this.reviewId = reviewId;
    }

    public void setReviewLiked(String reviewLiked) {
        this.reviewLiked = reviewLiked;
    }

    public ReviewDb(String reviewId, String like) {
        this.reviewId = reviewId;
        this.reviewLiked = like;
    }
}
