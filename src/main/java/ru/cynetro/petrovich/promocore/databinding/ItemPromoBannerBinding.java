/*
 * Wraps the promo banner layout, whose root is itself the only view, an ImageView, so the binding
 * keeps no child fields and getRoot returns that image. A binding comes either from inflate, which
 * builds the layout and may attach it, or from bind over a view already built.
 */
package ru.cynetro.petrovich.promocore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import ru.cynetro.petrovich.promocore.R;

/** View binding of layout/item_promo_banner.xml. */
public final class ItemPromoBannerBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ItemPromoBannerBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromoBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_promo_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromoBannerBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the given view is not an ImageView.
    return new ItemPromoBannerBinding((ImageView) rootView);
  }
}
