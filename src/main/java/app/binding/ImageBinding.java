package app.binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * Binding that holds one ImageView, set once and never null.
 */
public final class ImageBinding implements ViewBinding {

  @NonNull
  public final ImageView imageView;

  public ImageBinding(@NonNull ImageView imageView) {
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return imageView;
  }
}
