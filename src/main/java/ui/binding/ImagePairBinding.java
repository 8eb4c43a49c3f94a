/*
 * Wraps an ImageView root. bind does no id lookup, so it cannot report a missing view; it fails,
 * with ClassCastException, only when the root is not an ImageView.
 */
package ui.binding;

import android.view.View;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class ImagePairBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    @NonNull
    public final ImageView image;

    public ImagePairBinding(@NonNull ImageView rootView, @NonNull ImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

  /** The layout's root is the image itself, so both fields hold the same view. */
  @NonNull
  public static ImagePairBinding bind(@NonNull View rootView) {
    return new ImagePairBinding((ImageView) rootView, (ImageView) rootView);
  }
}
