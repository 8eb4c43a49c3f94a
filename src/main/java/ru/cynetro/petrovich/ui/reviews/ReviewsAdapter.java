/*
 * Builds a list with an optional header row followed by one row per review. The header exists only
 * when there is a rating summary or at least one photo. headerCount is 0 or 1, and every
 * conversion between adapter position and review index uses that offset. Per-review state
 * (expanded, voted useful, voted useless) lives in three id sets rather than in the Review
 * objects, so it survives setReviews and is handed to each row at bind time. The header holds its
 * own read-only ReviewPhotosAdapter.
 */
package ru.cynetro.petrovich.ui.reviews;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.data.model.Review;
import ru.cynetro.petrovich.data.model.ReviewPhoto;

/**
 * A product's reviews: a head row with the rating's summary and all the reviews' photos (when
 * there are any), then one row a review, showing whether it is expanded and the user's vote on it.
 */
public class ReviewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_REVIEW = 1;

    private final List<Review> reviews = new ArrayList<>();
    private final List<String> ratingSummary = new ArrayList<>();
    private final List<String> reviewPhotos = new ArrayList<>();
    /**
     * Keyed by review id. Nothing here removes entries, so a review stays expanded across
     * setReviews.
     */
    private final Set<String> expanded = new HashSet<>();
    /**
     * useful and useless stay disjoint, because each vote method adds the id to one set and
     * removes it from the other.
     */
    private final Set<String> useful = new HashSet<>();
    private final Set<String> useless = new HashSet<>();
    private ReviewsViewHolder.ReviewListener reviewListener;
    private ReviewPhotosAdapter.ReviewPhotoListener photoListener;

    @Inject
    public ReviewsAdapter() {
    }

    public void setReviewListener(ReviewsViewHolder.ReviewListener reviewListener) {
        this.reviewListener = reviewListener;
    }

    public void setPhotoListener(ReviewPhotosAdapter.ReviewPhotoListener photoListener) {
        this.photoListener = photoListener;
    }

    public void setReviews(List<Review> reviews) {
        this.reviews.clear();
        this.reviews.addAll(reviews);
        notifyDataSetChanged();
    }

    public void setRatingSummary(List<String> summary) {
        ratingSummary.clear();
        ratingSummary.addAll(summary);
        notifyDataSetChanged();
    }

    public void setReviewPhotos(List<String> photos) {
        reviewPhotos.clear();
        reviewPhotos.addAll(photos);
        notifyDataSetChanged();
    }

    /** The user found the review useful. */
    public void updateReview(Review review) {
        useful.add(review.getId());
        useless.remove(review.getId());
        notifyReviewChanged(review);
    }

    /** The user found the review useless. */
    public void updateReviewStatus(Review review) {
        useless.add(review.getId());
        useful.remove(review.getId());
        notifyReviewChanged(review);
    }

    /** The review is shown in full. */
    public void refreshReview(Review review) {
        expanded.add(review.getId());
        notifyReviewChanged(review);
    }

    private void notifyReviewChanged(Review review) {
        for (int i = 0; i < reviews.size(); i++) {
            // Ids are compared with equals after a null check, so reviews without an id are
            // skipped. Each match is replaced with the given object and its row is shifted by the
            // header. For example, with a header, review index 2 is adapter position 3.
            if (reviews.get(i).getId() != null && reviews.get(i).getId().equals(review.getId())) {
                reviews.set(i, review);
                notifyItemChanged(i + headerCount());
            }
        }
    }

    private int headerCount() {
        // The header shows if either list has content. With both empty there is no header and
        // reviews start at position 0.
        return ratingSummary.isEmpty() && reviewPhotos.isEmpty() ? 0 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 can be the header, since headerCount is at most 1.
        return position < headerCount() ? TYPE_HEADER : TYPE_REVIEW;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_HEADER) {
            return new HeaderViewHolder(inflater.inflate(R.layout.item_reviews_header, parent, false));
        }
        // Passes the adapter's current listeners into the review holder's constructor.
        return new ReviewsViewHolder(inflater.inflate(R.layout.item_review, parent, false), reviewListener, photoListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header holders bind from the adapter's own lists, so they need no position.
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).bind();
            return;
        }
        // Subtracts the header offset. With a header, position 1 is review 0.
        Review review = reviews.get(position - headerCount());
        ((ReviewsViewHolder) holder).bind(review, expanded.contains(review.getId()),
                useful.contains(review.getId()), useless.contains(review.getId()));
    }

    @Override
    public int getItemCount() {
        return reviews.size() + headerCount();
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {

        private final TextView textViewRatingSummary;
        /**
         * Each header holder creates its own ReviewPhotosAdapter with new, not by injection.
         */
        private final ReviewPhotosAdapter photosAdapter = new ReviewPhotosAdapter();

        HeaderViewHolder(View view) {
            super(view);
            textViewRatingSummary = view.findViewById(R.id.textViewRatingSummary);
            RecyclerView recyclerViewPhotos = view.findViewById(R.id.recyclerViewPhotos);
            // Header photos get no delete mark.
            photosAdapter.setDeletable(false);
            recyclerViewPhotos.setLayoutManager(new LinearLayoutManager(view.getContext(), RecyclerView.HORIZONTAL, false));
            recyclerViewPhotos.setAdapter(photosAdapter);
        }

        void bind() {
            // Puts each summary entry on its own line, such as the average on one line and the
            // count on the next.
            textViewRatingSummary.setText(android.text.TextUtils.join("\n", ratingSummary));
            List<ReviewPhoto> photos = new ArrayList<>();
            // Wraps each address in a ReviewPhoto, rebuilding the header's whole photo list on
            // every bind.
            for (String url : reviewPhotos) photos.add(new ReviewPhoto(url));
            photosAdapter.setPhotos(photos);
            // The listener is set on every bind, so a photoListener set after the holder was
            // created still reaches it.
            photosAdapter.setListener(photoListener);
        }
    }
}
