/*
 * Wraps item_top_filters, a layout that is just a RecyclerView. The binding exposes that one view
 * both through getRoot and as list.
 */
package ru.cynetro.petrovich.catalogcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import ru.cynetro.petrovich.catalogcore.R;

/** View binding of layout/item_top_filters.xml. */
public final class ItemTopFiltersBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /** The chips' list: the root itself. */
  @NonNull
  public final RecyclerView list;

  private ItemTopFiltersBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
    this.list = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopFiltersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the returned root is the RecyclerView. A true flag adds it to parent
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_top_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopFiltersBinding bind(@NonNull View rootView) {
    // No children are looked up. Only the cast can fail, with a ClassCastException for a root that
    // is not a RecyclerView.
    return new ItemTopFiltersBinding((RecyclerView) rootView);
  }
}
