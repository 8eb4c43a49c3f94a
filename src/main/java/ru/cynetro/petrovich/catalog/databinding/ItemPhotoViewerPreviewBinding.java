/*
 * Holds one preview cell of the viewer strip, a FrameLayout with a shaped imageView child. There
 * is no inflate method, so callers inflate the view themselves and either pass its root to bind or
 * build the holder directly.
 */
package ru.cynetro.petrovich.catalog.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import ru.cynetro.petrovich.catalog.R;

/** One photo in the media viewer's previews strip. */
public final class ItemPhotoViewerPreviewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView imageView;

  /**
   * A public constructor lets callers that already hold both views skip the lookup; no check ties
   * imageView to rootView then.
   */
  public ItemPhotoViewerPreviewBinding(@NonNull FrameLayout rootView, @NonNull ShapeableImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoViewerPreviewBinding bind(@NonNull View rootView) {
    int id = R.id.imageView;
    ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
    // A missing child stops bind before the cast, so the exception names the id, not the root's
    // class.
    if (imageView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ItemPhotoViewerPreviewBinding((FrameLayout) rootView, imageView);
  }
}
