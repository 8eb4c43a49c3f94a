/*
 * Binds the item_photo_small layout, a FrameLayout holding one image. Control runs from inflate
 * through an optional addView into bind, which resolves the image child or throws a
 * NullPointerException with its resource name.
 */
package ru.cynetro.petrovich.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cynetro.petrovich.catalog.R;

/** View binding of layout/item_photo_small.xml. */
public final class ItemPhotoSmallBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A plain ImageView rather than a shaped one, so callers get only the base ImageView API through
   * this field.
   */
  @NonNull
  public final ImageView image;

  private ItemPhotoSmallBinding(@NonNull FrameLayout rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoSmallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_photo_small, parent, false);
    // Adding the view after inflating keeps root pointing at the layout's own FrameLayout, which
    // bind expects.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoSmallBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.image;
    // A null result sends control to the throw below. The binding is created only once the image
    // is present.
    ImageView image = ViewBindings.findChildViewById(rootView, id);
    if (image != null) {
      return new ItemPhotoSmallBinding((FrameLayout) rootView, image);
    }
    throw new NullPointerException("Missing required view with ID: "
        + rootView.getResources().getResourceName(id));
  }
}
