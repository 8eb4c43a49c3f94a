/*
 * Binds a LinearLayout root with an author name, a rating bar and a body text. bind is the only
 * entry point. It looks up each child in turn inside a labelled block and leaves the block early
 * at the first miss.
 */
package ru.cynetro.petrovich.catalog.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cynetro.petrovich.catalog.R;

/** View binding of layout/layout_customer_photos_review.xml: the review a photo belongs to. */
public final class LayoutCustomerPhotosReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewReviewAuthorName;

  @NonNull
  public final AppCompatRatingBar ratingBarReview;

  @NonNull
  public final TextView textViewReviewBody;

  private LayoutCustomerPhotosReviewBinding(@NonNull LinearLayout rootView, @NonNull TextView textViewReviewAuthorName,
      @NonNull AppCompatRatingBar ratingBarReview, @NonNull TextView textViewReviewBody) {
    this.rootView = rootView;
    this.textViewReviewAuthorName = textViewReviewAuthorName;
    this.ratingBarReview = ratingBarReview;
    this.textViewReviewBody = textViewReviewBody;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomerPhotosReviewBinding bind(@NonNull View rootView) {
    int id;
    // break missingId jumps past the return to the throw, with id still set to the view that was
    // not found.
    missingId: {
      id = R.id.textViewReviewAuthorName;
      TextView textViewReviewAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (textViewReviewAuthorName == null) {
        // Stops here if the author name is missing, so the rating bar and body are never looked
        // up.
        break missingId;
      }

      id = R.id.ratingBarReview;
      AppCompatRatingBar ratingBarReview = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarReview == null) {
        break missingId;
      }

      id = R.id.textViewReviewBody;
      TextView textViewReviewBody = ViewBindings.findChildViewById(rootView, id);
      if (textViewReviewBody == null) {
        break missingId;
      }

      return new LayoutCustomerPhotosReviewBinding((LinearLayout) rootView, textViewReviewAuthorName, ratingBarReview,
          textViewReviewBody);
    }
    // Only reachable through a break, because the block's last statement returns. The name comes
    // from the id's resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
