/*
 * Binds the products title row, whose root is a lone TextView with no children to look up; inflate
 * builds it and bind wraps an existing view after a null check.
 */
package ru.cynetro.petrovich.promos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cynetro.petrovich.promos.R;

/** View binding of layout/item_promo_products_title.xml. */
public final class ItemPromoProductsTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemPromoProductsTitleBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromoProductsTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromoProductsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the TextView itself so bind can cast it; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_promo_products_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromoProductsTitleBinding bind(@NonNull View rootView) {
    // A null rootView throws NullPointerException with the message rootView before the cast is
    // reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a TextView throws ClassCastException.
    return new ItemPromoProductsTitleBinding((TextView) rootView);
  }
}
