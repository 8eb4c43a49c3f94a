/*
 * Holds the views of a review entry under a ConstraintLayout root: an image, a rating bar and five
 * text views for title, date, author, text and count. The constructor stores references only, and
 * getRoot returns root.
 */
package ui.binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class RatingReviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView image;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView dateView;

  @NonNull
  public final AppCompatTextView authorView;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final AppCompatTextView countView;

  /**
   * The five text views share AppCompatTextView as their type, so only position tells them apart;
   * call sites must keep the signature's order.
   */
  public RatingReviewBinding(@NonNull ConstraintLayout root, @NonNull ImageView image,
      @NonNull AppCompatRatingBar ratingBar, @NonNull AppCompatTextView titleView,
      @NonNull AppCompatTextView dateView, @NonNull AppCompatTextView authorView,
      @NonNull AppCompatTextView textView, @NonNull AppCompatTextView countView) {
    this.root = root;
    this.image = image;
    this.ratingBar = ratingBar;
    this.titleView = titleView;
    this.dateView = dateView;
    this.authorView = authorView;
    this.textView = textView;
    this.countView = countView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
