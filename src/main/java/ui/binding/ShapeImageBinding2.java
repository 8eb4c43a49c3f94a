/*
 * Holds a FrameLayout root and the ShapeableImageView inside it, both public final; the
 * constructor stores them as given and getRoot returns the frame.
 */
package ui.binding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class ShapeImageBinding2 implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ShapeableImageView image;

  public ShapeImageBinding2(@NonNull FrameLayout root, @NonNull ShapeableImageView image) {
    this.root = root;
    this.image = image;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }
}
