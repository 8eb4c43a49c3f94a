/*
 * Row of the reviews list: it renders one Review and turns taps on it into ReviewListener and
 * photo-listener calls. The constructor binds the views and gives each row its own horizontal
 * photo strip that cannot delete photos. bind is called per review with the useful and useless
 * flags and resets visibility, texts, colours and click listeners, since RecyclerView reuses a
 * holder for other reviews. A vote tap clears both vote listeners before notifying, and both
 * report icons open the same report menu and pass the choice on as ReportReviewType.SPAM or
 * UNACCEPTABLE.
 */
package ru.cynetro.petrovich.ui.reviews;

import android.content.Context;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.data.model.ReportReviewType;
import ru.cynetro.petrovich.data.model.Review;
import ru.cynetro.petrovich.data.model.ReviewPhoto;
import ru.cynetro.petrovich.util.DateFormatter;
import ru.cynetro.petrovich.util.PhoneFormatter;
import ru.cynetro.petrovich.util.ViewUtils;

public class ReviewsViewHolder extends RecyclerView.ViewHolder {

    /**
     * Per-row photo adapter, created once in the constructor and refilled on each bind whose
     * review has photos.
     */
    ReviewPhotosAdapter photosAdapter;
    /**
     * May be null; bind then sets no read-more or vote listeners, and the report menus return
     * false.
     */
    private ReviewListener listener;
    private ReviewPhotosAdapter.ReviewPhotoListener photoListener;

    @BindView(R.id.textViewReviewAuthorName)
    AppCompatTextView textViewReviewAuthorName;
    @BindView(R.id.textViewReviewDate)
    AppCompatTextView textViewReviewDate;
    @BindView(R.id.textViewReviewRecommended)
    AppCompatTextView textViewReviewRecommended;
    @BindView(R.id.ratingBarReviewRating)
    AppCompatRatingBar ratingBarReviewRating;
    @BindView(R.id.textViewReviewText)
    AppCompatTextView textViewReviewText;
    @BindView(R.id.textViewReviewDignity)
    AppCompatTextView textViewReviewDignity;
    @BindView(R.id.textViewReviewLack)
    AppCompatTextView textViewReviewLack;
    @BindView(R.id.recyclerViewPhotos)
    RecyclerView recyclerViewPhotos;
    @BindView(R.id.textViewReviewUseful)
    AppCompatTextView textViewReviewUseful;
    @BindView(R.id.textViewReviewUseless)
    AppCompatTextView textViewReviewUseless;
    @BindView(R.id.textViewReviewReadMore)
    AppCompatTextView textViewReviewReadMore;
    @BindView(R.id.linearLayoutActions)
    LinearLayout linearLayoutActions;
    @BindView(R.id.imageViewReport1)
    AppCompatImageView imageViewReport1;
    @BindView(R.id.imageViewReport2)
    AppCompatImageView imageViewReport2;

    public ReviewsViewHolder(View itemView, ReviewListener listener, ReviewPhotosAdapter.ReviewPhotoListener photoListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.listener = listener;
        this.photoListener = photoListener;
        photosAdapter = new ReviewPhotosAdapter();
        // Photos in review rows can be viewed but not removed.
        photosAdapter.setDeletable(false);
        recyclerViewPhotos.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
        recyclerViewPhotos.setAdapter(photosAdapter);
    }

    public void bind(Review review, boolean expanded, boolean useful, boolean useless) {
        Context context = itemView.getContext();

        // Each URL is wrapped in a ReviewPhoto; a review without photos hides the strip instead.
        if (!review.getPhotos().isEmpty()) {
            recyclerViewPhotos.setVisibility(View.VISIBLE);
            ArrayList<ReviewPhoto> reviewPhotos = new ArrayList<>();
            for (String imageUrl : review.getPhotos()) {
                reviewPhotos.add(new ReviewPhoto(imageUrl));
            }
            photosAdapter.setPhotos(reviewPhotos);
            photosAdapter.setListener(photoListener);
        } else {
            recyclerViewPhotos.setVisibility(View.GONE);
        }

        textViewReviewAuthorName.setText(review.getAuthorName());

        // A date that fails to parse is logged and the date text is emptied, so the rest of the
        // row still binds.
        try {
            Date date = DateFormatter.parseDate(review.getCreatedAt());
            String dateText = ViewUtils.formatDate(itemView.getContext(), date, false, true);
            textViewReviewDate.setText(dateText);
        } catch (ParseException e) {
            timber.log.Timber.e(e);
            textViewReviewDate.setText("");
        }

        if (review.isRecommended()) {
            textViewReviewRecommended.setVisibility(View.VISIBLE);
        } else {
            textViewReviewRecommended.setVisibility(View.GONE);
        }

        ratingBarReviewRating.setRating(review.getRating());

        String text = review.getBody();
        // TextUtils.isEmpty treats null as empty, so a missing body also hides the text view.
        if (TextUtils.isEmpty(text)) {
            textViewReviewText.setVisibility(View.GONE);
        } else {
            textViewReviewText.setVisibility(View.VISIBLE);
            textViewReviewText.setText(text);
        }

        String dignity = review.getPros();
        // Pros are shown as a styled prefix followed by the text; when there are none the view is
        // hidden by updateActionVisibility below.
        if (!TextUtils.isEmpty(dignity)) {
            String dignityPrefix = context.getString(R.string.reviews_dignity);
            CharSequence dignitySpannable = PhoneFormatter.createStyledText(context, dignityPrefix, R.style.TextStyleMedium, dignity, R.style.TextStyle2);
            textViewReviewDignity.setText(dignitySpannable);
        }

        String lack = review.getCons();
        if (!TextUtils.isEmpty(lack)) {
            String lackPrefix = context.getString(R.string.reviews_lack);
            CharSequence lackSpannable = PhoneFormatter.createStyledText(context, lackPrefix, R.style.TextStyleMedium, lack, R.style.TextStyle2);
            textViewReviewLack.setText(lackSpannable);
        }

        // Counts fill the format placeholders, e.g. 4 likes puts 4 into reviews_useful.
        textViewReviewUseful.setText(context.getString(R.string.reviews_useful, review.getLikes()));
        textViewReviewUseless.setText(context.getString(R.string.reviews_useless, review.getDislikes()));

        // Resets line limits and the visibility of pros, cons, actions and vote counters for this
        // row.
        updateActionVisibility(!TextUtils.isEmpty(dignity), !TextUtils.isEmpty(lack));

        // The sunflower colour marks a vote whose flag is true; warm grey otherwise.
        if (useful) {
            textViewReviewUseful.setTextColor(ContextCompat.getColor(context, R.color.sunflower));
        } else {
            textViewReviewUseful.setTextColor(ContextCompat.getColor(context, R.color.warm_grey));
        }

        if (useless) {
            textViewReviewUseless.setTextColor(ContextCompat.getColor(context, R.color.sunflower));
        } else {
            textViewReviewUseless.setTextColor(ContextCompat.getColor(context, R.color.warm_grey));
        }

        // With a listener present, a vote that is already set gets no listener, so that counter
        // cannot send the same vote again from this row.
        if (listener != null) {
            textViewReviewReadMore.setOnClickListener(v -> onReadMoreClick(dignity, lack, review, v));

            if (!useful) {
                textViewReviewUseful.setOnClickListener(v -> onUsefulClick(review, useless, useful, v));
            } else {
                textViewReviewUseful.setOnClickListener(null);
            }

            if (!useless) {
                textViewReviewUseless.setOnClickListener(v -> onUselessClick(review, useful, useless, v));
            } else {
                textViewReviewUseless.setOnClickListener(null);
            }
        }

        // Report icons are wired even without a listener; the menu handlers check for null.
        imageViewReport1.setOnClickListener(v -> showReportMenu(review, v));
        imageViewReport2.setOnClickListener(v -> showSecondReportMenu(review, v));
    }

    private void onReadMoreClick(String dignity, String lack, Review review, View v) {
        // Reapplies the same layout as bind, then reports getAdapterPosition, which is
        // RecyclerView.NO_POSITION (-1) if the row is no longer in the adapter.
        updateActionVisibility(!TextUtils.isEmpty(dignity), !TextUtils.isEmpty(lack));
        listener.onReviewExpanded(review, getAdapterPosition());
    }

    private void onUsefulClick(Review review, boolean useless, boolean useful, View v) {
        // Both vote listeners are cleared first so no second vote is sent before the row is bound
        // again; the third argument is true if either vote was set, e.g. useless=true,
        // useful=false passes (review, true, true).
        textViewReviewUseful.setOnClickListener(null);
        textViewReviewUseless.setOnClickListener(null);
        listener.onReviewUseful(review, useless, useful || useless);
    }

    private void onUselessClick(Review review, boolean useful, boolean useless, View v) {
        // Same as onUsefulClick mirrored: with useful=true, useless=false the call is
        // onReviewUseless(review, true, true).
        textViewReviewUseless.setOnClickListener(null);
        textViewReviewUseful.setOnClickListener(null);
        listener.onReviewUseless(review, useful, useful || useless);
    }

    private boolean onReportMenuItemClick(Review review, MenuItem item) {
        // Any item other than the two report actions, or no listener, returns false so the popup
        // treats the click as unhandled.
        if (listener == null) {
            return false;
        }
        if (item.getItemId() == R.id.action_spam) {
            listener.onReviewReported(review, ReportReviewType.SPAM);
            return true;
        }
        if (item.getItemId() == R.id.action_unacceptable) {
            listener.onReviewReported(review, ReportReviewType.UNACCEPTABLE);
            return true;
        }
        return false;
    }

    private void showReportMenu(Review review, View view) {
        // A new popup anchored on the tapped icon is built for each tap.
        PopupMenu menu = new PopupMenu(itemView.getContext(), view);
        menu.inflate(R.menu.menu_report_review);
        menu.setOnMenuItemClickListener(item -> onReportMenuItemClick(review, item));
        menu.show();
    }

    private boolean onSecondReportMenuItemClick(Review review, MenuItem item) {
        // Same item-to-type mapping as onReportMenuItemClick, used by the second report icon.
        if (listener == null) {
            return false;
        }
        if (item.getItemId() == R.id.action_spam) {
            listener.onReviewReported(review, ReportReviewType.SPAM);
            return true;
        }
        if (item.getItemId() == R.id.action_unacceptable) {
            listener.onReviewReported(review, ReportReviewType.UNACCEPTABLE);
            return true;
        }
        return false;
    }

    private void showSecondReportMenu(Review review, View view) {
        PopupMenu menu = new PopupMenu(itemView.getContext(), view);
        menu.inflate(R.menu.menu_report_review);
        menu.setOnMenuItemClickListener(item -> onSecondReportMenuItemClick(review, item));
        menu.show();
    }

    private void updateActionVisibility(boolean isDignity, boolean isDignities) {
        // Puts the row in its full layout: read-more and the first report icon hidden, body text
        // with no line limit or ellipsis, and the second icon, actions and both counters shown;
        // pros and cons follow their flags, e.g. (true, false) shows pros and hides cons.
        textViewReviewReadMore.setVisibility(View.GONE);
        imageViewReport1.setVisibility(View.GONE);
        textViewReviewText.setMaxLines(Integer.MAX_VALUE);
        textViewReviewText.setEllipsize(null);

        imageViewReport2.setVisibility(View.VISIBLE);
        textViewReviewDignity.setVisibility(isDignity ? View.VISIBLE : View.GONE);
        textViewReviewLack.setVisibility(isDignities ? View.VISIBLE : View.GONE);
        linearLayoutActions.setVisibility(View.VISIBLE);
        textViewReviewUseful.setVisibility(View.VISIBLE);
        textViewReviewUseless.setVisibility(View.VISIBLE);
    }

    /**
     * Callbacks from a row to its host; onReviewUseful and onReviewUseless take their two flags in
     * opposite orders, so implementations have to keep each name in its position.
     */
    public interface ReviewListener {
        void onReviewExpanded(Review review, int position);

        void onReviewUseful(Review review, boolean useless, boolean useful);

        void onReviewUseless(Review review, boolean useful, boolean useless);

        void onReviewReported(Review review, ReportReviewType type);
    }
}
