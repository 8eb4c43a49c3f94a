/*
 * Binds one promo list item: a LinearLayout root with an image, a title and a validity text. Both
 * inflate overloads build the layout and finish in bind. bind finds the three children by id in
 * that order and either returns them together or throws, so a returned binding always has all
 * three.
 */
package ru.cynetro.petrovich.promos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cynetro.petrovich.promos.R;

/** View binding of layout/item_promo.xml. */
public final class ItemPromoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView textViewPromoValidity;

  private ItemPromoBinding(@NonNull LinearLayout rootView, @NonNull ImageView image, @NonNull TextView title, @NonNull TextView textViewPromoValidity) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
    this.textViewPromoValidity = textViewPromoValidity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the return value the item's root rather than the parent; when
    // attachToParent is true, addView needs a non-null parent.
    View root = inflater.inflate(R.layout.item_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromoBinding bind(@NonNull View rootView) {
    int id;
    // If title is missing, id is R.id.title at the break, the validity lookup is skipped, and the
    // message names title.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.textViewPromoValidity;
      TextView textViewPromoValidity = ViewBindings.findChildViewById(rootView, id);
      if (textViewPromoValidity == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type throws ClassCastException.
      return new ItemPromoBinding((LinearLayout) rootView, image, title, textViewPromoValidity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
