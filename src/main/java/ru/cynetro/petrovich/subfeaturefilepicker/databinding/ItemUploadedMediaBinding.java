/*
 * Binding for an uploaded media item: a preview image plus progress, delete and reload frames
 * under a FrameLayout root. bind looks up the four children in a fixed order. It stops at the
 * first one it cannot find and throws a NullPointerException that names that id. Only when all
 * four are found does it build the binding through the private constructor.
 */
package ru.cynetro.petrovich.subfeaturefilepicker.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cynetro.petrovich.subfeaturefilepicker.R;

/** View binding of layout/item_uploaded_media.xml. */
public final class ItemUploadedMediaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageViewPreview;

  @NonNull
  public final FrameLayout frameLayoutProgress;

  @NonNull
  public final FrameLayout frameLayoutDeleteItem;

  @NonNull
  public final FrameLayout frameLayoutReload;

  /**
   * The constructor is private, so instances come only from bind, after every view has been found.
   */
  private ItemUploadedMediaBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageViewPreview,
      @NonNull FrameLayout frameLayoutProgress, @NonNull FrameLayout frameLayoutDeleteItem,
      @NonNull FrameLayout frameLayoutReload) {
    this.rootView = rootView;
    this.imageViewPreview = imageViewPreview;
    this.frameLayoutProgress = frameLayoutProgress;
    this.frameLayoutDeleteItem = frameLayoutDeleteItem;
    this.frameLayoutReload = frameLayoutReload;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUploadedMediaBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return and reaches the throw below. At that point id still holds the last
    // id tried. Example: if imageViewPreview and frameLayoutProgress are found but
    // frameLayoutDeleteItem is not, id is R.id.frameLayoutDeleteItem and the message names it.
    missingId: {
      id = R.id.imageViewPreview;
      ImageView imageViewPreview = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPreview == null) {
        break missingId;
      }

      id = R.id.frameLayoutProgress;
      FrameLayout frameLayoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutProgress == null) {
        break missingId;
      }

      id = R.id.frameLayoutDeleteItem;
      FrameLayout frameLayoutDeleteItem = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutDeleteItem == null) {
        break missingId;
      }

      id = R.id.frameLayoutReload;
      FrameLayout frameLayoutReload = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutReload == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a root that is not a FrameLayout
      // throws ClassCastException here.
      return new ItemUploadedMediaBinding((FrameLayout) rootView, imageViewPreview, frameLayoutProgress,
          frameLayoutDeleteItem, frameLayoutReload);
    }
    // getResourceName returns the id's full name in package:type/entry form, which the message
    // then includes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
