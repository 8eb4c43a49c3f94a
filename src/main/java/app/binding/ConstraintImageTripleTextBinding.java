/*
 * Binds a ConstraintLayout root holding an image view and three text views for title, subtitle and
 * detail. Every reference comes from the constructor and is final, so one instance describes one
 * inflated layout for its whole life.
 */
package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ConstraintImageTripleTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;


  /**
   * Typed as AppCompatImageView, unlike the plain ImageView used in the two-text variants.
   */
  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView detailView;

  public ConstraintImageTripleTextBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView iconView, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull TextView detailView) {
    this.rootView = rootLayout;
    this.iconView = iconView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.detailView = detailView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
