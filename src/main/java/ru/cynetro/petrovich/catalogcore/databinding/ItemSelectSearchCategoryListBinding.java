/*
 * Wraps item_select_search_category_list, a layout that is just a RecyclerView. The root is
 * exposed both through getRoot and as the recyclerView field.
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

/** View binding of layout/item_select_search_category_list.xml. */
public final class ItemSelectSearchCategoryListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * The same object as rootView, because bind passes the root for both arguments.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private ItemSelectSearchCategoryListBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectSearchCategoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the returned root is the RecyclerView. A true flag then adds it to
    // parent, which must be non-null.
    View root = inflater.inflate(R.layout.item_select_search_category_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectSearchCategoryListBinding bind(@NonNull View rootView) {
    // Both casts apply to one view, so a root that is not a RecyclerView throws before
    // construction.
    return new ItemSelectSearchCategoryListBinding((RecyclerView) rootView, (RecyclerView) rootView);
  }
}
