/*
 * Has the same shape as the caption binding beside it: a ConstraintLayout root, an image, and
 * title and subtitle texts. Here the root is exposed as the public rootLayout field, which getRoot
 * also returns.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ConstraintImageDoubleTextBinding implements ViewBinding {

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  /**
   * Public, and identical to getRoot's result.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  public ConstraintImageDoubleTextBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView iconView, @NonNull TextView titleView, @NonNull TextView subtitleView) {
    this.rootLayout = rootLayout;
    this.iconView = iconView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}
