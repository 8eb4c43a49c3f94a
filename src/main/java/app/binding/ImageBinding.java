package app.binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.viewbinding.LayoutBinding;

/**
 * Binding that holds one ImageView, set once and never null.
 */
public final class ImageBinding implements LayoutBinding {

  @NonNull
  public final ImageView imageView;

  public ImageBinding(@NonNull ImageView imageView) {
    this.imageView = imageView;
  }
}
