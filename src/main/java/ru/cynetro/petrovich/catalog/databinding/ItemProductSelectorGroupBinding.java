/*
 * Binds the item_product_selector_group layout, which has a label and a list under a LinearLayout
 * root. bind checks textView first and recyclerView second. It returns a holder when both exist
 * and otherwise throws a NullPointerException naming the missing id.
 */
package ru.cynetro.petrovich.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cynetro.petrovich.catalog.R;

/** View binding of layout/item_product_selector_group.xml. */
public final class ItemProductSelectorGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  /**
   * The binding only keeps a reference to the list. Its adapter and layout manager are not set
   * here and must be supplied by the caller.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private ItemProductSelectorGroupBinding(@NonNull LinearLayout rootView, @NonNull TextView textView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.textView = textView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductSelectorGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductSelectorGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_selector_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductSelectorGroupBinding bind(@NonNull View rootView) {
    int id;
    // textView is looked up first, so if both children are missing, the message names textView.
    id = R.id.textView;
    TextView textView = ViewBindings.findChildViewById(rootView, id);
    if (textView != null) {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView != null) {
        return new ItemProductSelectorGroupBinding((LinearLayout) rootView, textView, recyclerView);
      }
    }
    // For example, if textView is found but recyclerView is not, id was set to recyclerView before
    // the failed lookup, and the message ends in "id/recyclerView".
    throw new NullPointerException("Missing required view with ID: "
        + rootView.getResources().getResourceName(id));
  }
}
