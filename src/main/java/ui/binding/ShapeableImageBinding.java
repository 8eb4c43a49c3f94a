/*
 * Holds a ShapeableImageView and a TextView under a LinearLayout root; all three are public final
 * fields, and getRoot returns the same LinearLayout as rootView. The constructor performs no
 * lookup.
 */
package ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class ShapeableImageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final TextView textView;

  public ShapeableImageBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView image, @NonNull TextView textView) {
    this.rootView = rootView;
    this.image = image;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
