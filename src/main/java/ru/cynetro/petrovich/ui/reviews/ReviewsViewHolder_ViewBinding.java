/*
 * Finds each subview of one review row in the source view by resource id and stores it in the
 * matching field of a ReviewsViewHolder, then clears those fields on unbind. The constructor does
 * every lookup at once. Utils.findRequiredViewAsType throws if an id is absent or the view is of
 * another class, so a row layout that lacks any of these fourteen views fails when the holder is
 * bound rather than later. unbind is meant to run once: a second call finds target already null
 * and throws IllegalStateException.
 */
package ru.cynetro.petrovich.ui.reviews;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.cynetro.petrovich.R;

public class ReviewsViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; unbind sets it to null, and that null is what marks the
   * binding as cleared.
   */
  private ReviewsViewHolder target;

  public ReviewsViewHolder_ViewBinding(ReviewsViewHolder target, View source) {
    this.target = target;

    // The quoted field description appears only in the exception message raised when the view is
    // missing or has the wrong class.
    target.textViewReviewAuthorName = Utils.findRequiredViewAsType(source, R.id.textViewReviewAuthorName, "field 'textViewReviewAuthorName'", AppCompatTextView.class);
    target.textViewReviewDate = Utils.findRequiredViewAsType(source, R.id.textViewReviewDate, "field 'textViewReviewDate'", AppCompatTextView.class);
    target.ratingBarReviewRating = Utils.findRequiredViewAsType(source, R.id.ratingBarReviewRating, "field 'ratingBarReviewRating'", AppCompatRatingBar.class);
    target.textViewReviewRecommended = Utils.findRequiredViewAsType(source, R.id.textViewReviewRecommended, "field 'textViewReviewRecommended'", AppCompatTextView.class);
    target.textViewReviewText = Utils.findRequiredViewAsType(source, R.id.textViewReviewText, "field 'textViewReviewText'", AppCompatTextView.class);
    target.textViewReviewReadMore = Utils.findRequiredViewAsType(source, R.id.textViewReviewReadMore, "field 'textViewReviewReadMore'", AppCompatTextView.class);
    target.textViewReviewDignity = Utils.findRequiredViewAsType(source, R.id.textViewReviewDignity, "field 'textViewReviewDignity'", AppCompatTextView.class);
    target.textViewReviewLack = Utils.findRequiredViewAsType(source, R.id.textViewReviewLack, "field 'textViewReviewLack'", AppCompatTextView.class);
    target.textViewReviewUseful = Utils.findRequiredViewAsType(source, R.id.textViewReviewUseful, "field 'textViewReviewUseful'", AppCompatTextView.class);
    target.textViewReviewUseless = Utils.findRequiredViewAsType(source, R.id.textViewReviewUseless, "field 'textViewReviewUseless'", AppCompatTextView.class);
    target.recyclerViewPhotos = Utils.findRequiredViewAsType(source, R.id.recyclerViewPhotos, "field 'recyclerViewPhotos'", RecyclerView.class);
    target.linearLayoutActions = Utils.findRequiredViewAsType(source, R.id.linearLayoutActions, "field 'linearLayoutActions'", LinearLayout.class);
    target.imageViewReport1 = Utils.findRequiredViewAsType(source, R.id.imageViewReport1, "field 'imageViewReport1'", AppCompatImageView.class);
    target.imageViewReport2 = Utils.findRequiredViewAsType(source, R.id.imageViewReport2, "field 'imageViewReport2'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    ReviewsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later call to unbind fails
    // the null check above.
    this.target = null;

    // Nulling every view field releases the holder's references into the row's view tree.
    target.textViewReviewAuthorName = null;
    target.textViewReviewDate = null;
    target.ratingBarReviewRating = null;
    target.textViewReviewRecommended = null;
    target.textViewReviewText = null;
    target.textViewReviewReadMore = null;
    target.textViewReviewDignity = null;
    target.textViewReviewLack = null;
    target.textViewReviewUseful = null;
    target.textViewReviewUseless = null;
    target.recyclerViewPhotos = null;
    target.linearLayoutActions = null;
    target.imageViewReport1 = null;
    target.imageViewReport2 = null;
  }
}
