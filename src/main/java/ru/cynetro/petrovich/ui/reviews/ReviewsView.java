package ru.cynetro.petrovich.ui.reviews;

import java.util.List;

import ru.cynetro.petrovich.data.model.Review;

/** A product's reviews as their presenter sees them. */
public interface ReviewsView {
    void showReviewPhotos(List<String> photos);

    void showRatingSummary(List<String> reviews);

    void showCreateReview();

    void showReviews(List<Review> reviews);

    /** The user's "useful" vote on the review was taken. */
    void onReviewUpdated(Review review);

    void showReportSuccess();

    /** The review is shown again (expanded, or back as it was after a vote that failed). */
    void onReviewRefreshed(Review review);

    void showTitle(String title);

    void showContent();

    void showLoading();

    void onReviewCountChanged(int size);

    void showError();

    /** The user's "useless" vote on the review was taken. */
    void onReviewStatusChanged(Review updatedReview);
}
