/*
 * Binds a FrameLayout root that holds one ShapeableImageView. With only bind offered, callers
 * inflate the view themselves and pass its root in. bind finds the image by id or throws, naming
 * it.
 */
package ru.cynetro.petrovich.catalog.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import ru.cynetro.petrovich.catalog.R;

/** One video in the media viewer's previews strip. */
public final class ItemVideoViewerPreviewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView imageViewPreview;

  public ItemVideoViewerPreviewBinding(@NonNull FrameLayout rootView, @NonNull ShapeableImageView imageViewPreview) {
    this.rootView = rootView;
    this.imageViewPreview = imageViewPreview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoViewerPreviewBinding bind(@NonNull View rootView) {
    int id = R.id.imageViewPreview;
    ShapeableImageView imageViewPreview = ViewBindings.findChildViewById(rootView, id);
    if (imageViewPreview == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the passed view to be a FrameLayout. The image must be a descendant, since
    // the lookup skips the root itself.
    return new ItemVideoViewerPreviewBinding((FrameLayout) rootView, imageViewPreview);
  }
}
