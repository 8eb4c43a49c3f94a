/*
 * Collects the views of a swipeable row: a SwipeLayout root holding a ConstraintLayout, an icon,
 * title and subtitle texts, a checkbox, an action button, a divider and a nested ImageItemBinding.
 * All references arrive through the constructor and are final.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daimajia.swipe.SwipeLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

import androidx.viewbinding.ViewBinding;

public final class SwipeItemBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;


  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final MaterialCheckBox checkBox;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView iconView;

  /**
   * A nested binding object; the views it covers are reached through it, not as fields here.
   */
  @NonNull
  public final ImageItemBinding itemBinding;

  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  /**
   * Takes two SwipeLayout arguments. The first becomes the private root returned by getRoot, and
   * the second (swipeLayout_) becomes the public swipeLayout field; callers may pass the same view
   * or two different ones.
   */
  public SwipeItemBinding(@NonNull SwipeLayout swipeLayout,
      @NonNull MaterialButton actionButton, @NonNull MaterialCheckBox checkBox,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView iconView,
      @NonNull ImageItemBinding itemBinding, @NonNull SwipeLayout swipeLayout_, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull View divider) {
    this.rootView = swipeLayout;
    this.actionButton = actionButton;
    this.checkBox = checkBox;
    this.contentLayout = contentLayout;
    this.iconView = iconView;
    this.itemBinding = itemBinding;
    this.swipeLayout = swipeLayout_;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }
}
