/*
 * Wraps a layout made of a single ImageView, so bind is just a cast, and getRoot and imageView
 * return the same object.
 */
package ru.cynetro.petrovich.catalogcore.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of layout/item_product_image.xml: one page of a product's image pager.
 */
public final class ItemProductImageBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView imageView;

  private ItemProductImageBinding(@NonNull ImageView rootView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductImageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not an ImageView throws ClassCastException; since there is no id lookup,
    // there is no missing-view error.
    ImageView imageView = (ImageView) rootView;
    return new ItemProductImageBinding(imageView, imageView);
  }
}
