/*
 * Binds the item_product_video layout, a FrameLayout with one preview ImageView. inflate produces
 * the tree and optionally attaches it. bind resolves imageViewPreview, returning the holder or
 * throwing a NullPointerException that names the missing id.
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

/** View binding of layout/item_product_video.xml. */
public final class ItemProductVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This field is the only child the binding exposes. Any other views in the layout are reached
   * only through getRoot.
   */
  @NonNull
  public final ImageView imageViewPreview;

  private ItemProductVideoBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageViewPreview) {
    this.rootView = rootView;
    this.imageViewPreview = imageViewPreview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false. No LayoutParams come from a container, and the
    // caller must add the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductVideoBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.imageViewPreview;
    // A missing or renamed preview id in the layout makes this lookup return null, and bind then
    // throws.
    ImageView imageViewPreview = ViewBindings.findChildViewById(rootView, id);
    if (imageViewPreview != null) {
      return new ItemProductVideoBinding((FrameLayout) rootView, imageViewPreview);
    }
    throw new NullPointerException("Missing required view with ID: "
        + rootView.getResources().getResourceName(id));
  }
}
