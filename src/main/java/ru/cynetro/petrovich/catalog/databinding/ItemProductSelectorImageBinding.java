/*
 * Binds the item_product_selector_image layout, a FrameLayout with one ImageView named image.
 * inflate builds the tree and can add it to a parent, then bind resolves the image child into a
 * holder or throws with the missing resource name.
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

/** View binding of layout/item_product_selector_image.xml. */
public final class ItemProductSelectorImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * It is a plain ImageView with no shaping. Because of the cast, the layout's view under
   * R.id.image must be an ImageView or a subclass of it.
   */
  @NonNull
  public final ImageView image;

  private ItemProductSelectorImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductSelectorImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductSelectorImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching, so root is the selector cell itself. A true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_product_selector_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductSelectorImageBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.image;
    // If the lookup returns null, the code skips the constructor and throws below.
    ImageView image = ViewBindings.findChildViewById(rootView, id);
    if (image != null) {
      return new ItemProductSelectorImageBinding((FrameLayout) rootView, image);
    }
    throw new NullPointerException("Missing required view with ID: "
        + rootView.getResources().getResourceName(id));
  }
}
