/*
 * Binds a layout made of one ImageView, which is both the public rootView field and what getRoot
 * returns.
 */
package ui.binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class ThumbnailBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  public ThumbnailBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }
}
