/*
 * Binds the item_product_image layout, whose root is itself the image, so no child lookup is
 * needed. bind only casts, and inflate offers only the three-argument form.
 */
package ru.cynetro.petrovich.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import ru.cynetro.petrovich.catalog.R;

/** View binding of layout/item_product_image.xml, whose root is the image. */
public final class ItemProductImageBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ItemProductImageBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent may be null here; it is used only for LayoutParams, unless attachToParent is
    // true, in which case it must be non-null.
    View root = inflater.inflate(R.layout.item_product_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductImageBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the view passed in is not an ImageView; no id is checked.
    return new ItemProductImageBinding((ImageView) rootView);
  }
}
