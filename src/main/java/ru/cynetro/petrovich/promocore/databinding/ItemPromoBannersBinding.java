/*
 * Wraps the promo banners layout, whose root is a lone RecyclerView that getRoot returns; inflate
 * builds it and bind casts an existing view.
 */
package ru.cynetro.petrovich.promocore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import ru.cynetro.petrovich.promocore.R;

/** View binding of layout/item_promo_banners.xml. */
public final class ItemPromoBannersBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private ItemPromoBannersBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromoBannersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attach false so the parent only supplies layout params and the new root, not
    // the parent, comes back; addView then attaches it when asked, and that needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_promo_banners, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromoBannersBinding bind(@NonNull View rootView) {
    return new ItemPromoBannersBinding((RecyclerView) rootView);
  }
}
