/*
 * Holds a rating bar with a title and subtitle under a ConstraintLayout root, each exposed as a
 * public final field; the constructor only stores the views it is given.
 */
package ui.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class RatingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  /**
   * titleView and subtitleView are both TextView, so the compiler does not check their argument
   * order.
   */
  public RatingBinding(@NonNull ConstraintLayout root, @NonNull AppCompatRatingBar ratingBar,
      @NonNull TextView titleView, @NonNull TextView subtitleView) {
    this.root = root;
    this.ratingBar = ratingBar;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
