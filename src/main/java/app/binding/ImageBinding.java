/*
 * Wraps an ImageView that is the whole layout, so the field and getRoot are the same view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class ImageBinding implements ViewBinding {

  @NonNull
  public final ImageView imageView;

  public ImageBinding(@NonNull ImageView imageView) {
    this.imageView = imageView;
  }

  /** Binds a layout whose root is the image. */
  @NonNull
  public static ImageBinding bind(@NonNull View rootView) {
    // Only casts the root; a root of any other type throws ClassCastException, and no child lookup
    // takes place.
    return new ImageBinding((ImageView) rootView);
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return imageView;
  }
}
