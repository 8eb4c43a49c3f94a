/*
 * Keeps references to a ConstraintLayout root, an icon ImageView and two TextViews, each set once
 * in the constructor. getRoot returns the root, and the child views are read directly from the
 * public final fields.
 */
package ui.binding3;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class IconTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImage;

  /**
   * titleText and subtitleText share the TextView type, so swapping their constructor arguments
   * still compiles and silently exchanges them.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  public IconTextBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton button,
      @NonNull ImageView iconImage, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
