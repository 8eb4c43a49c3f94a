/*
 * Loads a product's reviews in pages of PAGE_SIZE. loadReviews attaches a scroll listener that
 * asks for the next page near the end of the list, then loads the first page. Shared state is the
 * accumulated review list, the loading and lastPage flags that gate paging, and a map of the
 * user's stored votes, which addPage replays to the view. Votes and reports go through
 * ReviewRepository. On success the counts are adjusted locally and the view is told; on failure
 * the row is refreshed and the error is shown.
 */
package ru.cynetro.petrovich.ui.reviews;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import ru.cynetro.petrovich.core.analytics.events.ScreenEvent;
import ru.cynetro.petrovich.data.model.ReportReviewType;
import ru.cynetro.petrovich.data.model.Review;
import ru.cynetro.petrovich.data.model.ReviewAction;
import ru.cynetro.petrovich.data.model.ReviewDb;
import ru.cynetro.petrovich.data.repository.ReviewRepository;
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager;
import ru.cynetro.petrovich.ui.base.BasePresenter;

/**
 * A product's reviews, a page at a time as the list scrolls to its end, with the user's votes
 * (kept in the database), the votes and reports sent, the rating's summary and the reviews' photos.
 */
public class ReviewsPresenter extends BasePresenter<ReviewsView> {

    private static final int PAGE_SIZE = 20;

    private final ReviewRepository reviewRepository;
    private final AnalyticsManager analyticsManager;

    private final List<Review> reviews = new ArrayList<>();
    /**
     * Maps a review id to its stored action string, which is compared against ReviewAction like
     * and dislike via toString.
     */
    private final Map<String, String> votes = new HashMap<>();
    private String productId;
    /**
     * True while a page request is out, so repeated scroll callbacks don't send a second request.
     */
    private boolean loading;
    /**
     * Set once a page comes back shorter than PAGE_SIZE.
     */
    private boolean lastPage;

    @Inject
    public ReviewsPresenter(ReviewRepository reviewRepository, AnalyticsManager analyticsManager) {
        this.reviewRepository = reviewRepository;
        this.analyticsManager = analyticsManager;
    }

    public void logScreen(ScreenEvent event) {
        analyticsManager.trackEvent(event);
    }

    public void loadReviews(RecyclerView recyclerView, String productId) {
        this.productId = productId;
        // Adds a listener on each call, while retryLoadReviews only reloads and adds none.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView list, int dx, int dy) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) list.getLayoutManager();
                // For example, with 25 items, a last visible position of 22 or beyond asks for the
                // next page. The cast expects a LinearLayoutManager.
                if (layoutManager != null && layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 3) {
                    loadNextPage();
                }
            }
        });
        loadFirstPage();
    }

    public void retryLoadReviews(RecyclerView recyclerView, String productId) {
        this.productId = productId;
        loadFirstPage();
    }

    private void loadFirstPage() {
        // Resets the paging state so a retry starts again from offset 0.
        reviews.clear();
        lastPage = false;
        loading = true;
        // view is used without a null check here, so the view must be attached when loading
        // starts.
        view.showLoading();
        // Stored votes load in their own subscription. A failure there is ignored and leaves the
        // map as it was.
        subscribe(reviewRepository.getUsefulUselessReview(), stored -> {
            votes.clear();
            for (ReviewDb vote : stored) votes.put(vote.getReviewId(), vote.getReviewLiked());
        }, error -> {
        });
        subscribe(reviewRepository.getReviews(productId, 0, PAGE_SIZE), page -> {
            loading = false;
            // loading is reset before the view check, so paging isn't left blocked if the view has
            // gone.
            if (view == null) return;
            addPage(page);
            view.showContent();
            view.showRatingSummary(ratingSummary(reviews));
            // Header photos come from the first page only, while the summary covers every loaded
            // review.
            view.showReviewPhotos(photos(page));
        }, error -> {
            loading = false;
            if (view != null) view.showError();
        });
    }

    private void loadNextPage() {
        // An empty list stops paging, which covers the case before the first page arrives and the
        // case where it came back empty.
        if (loading || lastPage || reviews.isEmpty()) return;
        loading = true;
        // The offset is the count loaded so far. For example, after two full pages it asks from
        // 40.
        subscribe(reviewRepository.getReviews(productId, reviews.size(), PAGE_SIZE), page -> {
            loading = false;
            if (view == null) return;
            addPage(page);
            view.showRatingSummary(ratingSummary(reviews));
        }, error -> {
            loading = false;
            // A failed next page shows a title message and keeps the loaded list. loading is reset
            // and lastPage is unchanged, so a later scroll tries again.
            if (view != null) view.showTitle(errorMessage(error));
        });
    }

    private void addPage(List<Review> page) {
        // A full page leaves paging open, so a total that is an exact multiple of 20 needs one
        // more request whose shorter page ends paging.
        lastPage = page.size() < PAGE_SIZE;
        reviews.addAll(page);
        // Passes a copy, so the view never holds this list itself.
        view.showReviews(new ArrayList<>(reviews));
        view.onReviewCountChanged(reviews.size());
        for (Review review : page) {
            String vote = votes.get(review.getId());
            // Replays stored votes for this page's reviews only, through the same callbacks a
            // fresh vote uses.
            if (ReviewAction.like.toString().equals(vote)) view.onReviewUpdated(review);
            if (ReviewAction.dislike.toString().equals(vote)) view.onReviewStatusChanged(review);
        }
    }

    /** The reviews' average rating and their count, one line each. */
    private static List<String> ratingSummary(List<Review> page) {
        List<String> summary = new ArrayList<>();
        // An empty input returns an empty list, which avoids dividing by zero.
        if (page.isEmpty()) return summary;
        float sum = 0;
        for (Review review : page) sum += review.getRating();
        // The average is shown to one decimal in the device locale. For example, ratings 4, 5 and
        // 5 sum to 14, and 14/3 prints as 4.7, or 4,7 where a comma is the decimal mark.
        summary.add(String.format(Locale.getDefault(), "%.1f", sum / page.size()));
        // The second line is the number of reviews loaded so far.
        summary.add(String.valueOf(page.size()));
        return summary;
    }

    private static List<String> photos(List<Review> page) {
        List<String> photos = new ArrayList<>();
        for (Review review : page) photos.addAll(review.getPhotos());
        return photos;
    }

    public void createReview() {
        view.showCreateReview();
    }

    public void expandReview(Review review) {
        view.onReviewRefreshed(review);
    }

    public void reportReview(Review review, ReportReviewType type) {
        subscribe(reviewRepository.reportReview(review.getId(), type).toObservable(), result -> {
            if (view != null) view.showReportSuccess();
        }, error -> {
            if (view != null) view.showTitle(errorMessage(error));
        });
    }

    /** {@code changeVote}: the user had voted on this review before. */
    public void likeReview(Review review, boolean disliked, boolean changeVote) {
        subscribe(reviewRepository.likeReview(review.getId(), ReviewAction.like, changeVote).toObservable(), result -> {
            // Counts change only after the request succeeds. A previous dislike is taken back,
            // with the count kept at 0 or more.
            review.setLikes(review.getLikes() + 1);
            if (disliked) review.setDislikes(Math.max(0, review.getDislikes() - 1));
            // Keeps the in-memory vote up to date, so pages loaded later replay it.
            votes.put(review.getId(), ReviewAction.like.toString());
            if (view != null) view.onReviewUpdated(review);
        }, error -> voteFailed(review, error));
    }

    public void dislikeReview(Review review, boolean liked, boolean changeVote) {
        subscribe(reviewRepository.likeReview(review.getId(), ReviewAction.dislike, changeVote).toObservable(), result -> {
            review.setDislikes(review.getDislikes() + 1);
            if (liked) review.setLikes(Math.max(0, review.getLikes() - 1));
            votes.put(review.getId(), ReviewAction.dislike.toString());
            if (view != null) view.onReviewStatusChanged(review);
        }, error -> voteFailed(review, error));
    }

    private void voteFailed(Review review, Throwable error) {
        if (view == null) return;
        // The review's counts were not changed, so refreshing shows it as it was before the vote.
        view.onReviewRefreshed(review);
        view.showTitle(errorMessage(error));
    }
}
