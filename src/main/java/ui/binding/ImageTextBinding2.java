/*
 * Holds an image, a title and a subtitle under a ConstraintLayout root; the constructor stores the
 * given views without any lookup, and getRoot returns root.
 */
package ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ImageTextBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  /**
   * title and subtitle share the TextView type, so swapping them at a call site still compiles.
   */
  public ImageTextBinding2(@NonNull ConstraintLayout root, @NonNull ImageView image,
      @NonNull TextView title, @NonNull TextView subtitle) {
    this.root = root;
    this.image = image;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
