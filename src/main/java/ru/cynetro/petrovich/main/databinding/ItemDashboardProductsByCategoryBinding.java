/*
 * Gives typed access to a layout with a LinearLayout root holding two RecyclerViews and a title
 * text view. inflate builds the view tree and passes the root to bind, which checks the three
 * children in order and creates the binding only when each is present. A missing child ends bind
 * with a NullPointerException naming that child's resource.
 */
package ru.cynetro.petrovich.main.databinding;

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
import ru.cynetro.petrovich.main.R;

/** View binding of layout/item_dashboard_products_by_category.xml. */
public final class ItemDashboardProductsByCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both lists share the RecyclerView type, so only the id tells them apart in bind.
   */
  @NonNull
  public final RecyclerView recyclerViewCategories;

  @NonNull
  public final RecyclerView recyclerViewProducts;

  @NonNull
  public final TextView title;

  private ItemDashboardProductsByCategoryBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerViewCategories, @NonNull RecyclerView recyclerViewProducts, @NonNull TextView title) {
    this.rootView = rootView;
    this.recyclerViewCategories = recyclerViewCategories;
    this.recyclerViewProducts = recyclerViewProducts;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardProductsByCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardProductsByCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root; addView runs only when
    // attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dashboard_products_by_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardProductsByCategoryBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the break leaves the first missing id. With
    // recyclerViewCategories found and recyclerViewProducts absent, title is not searched and the
    // message names recyclerViewProducts.
    missingId: {
      id = R.id.recyclerViewCategories;
      RecyclerView recyclerViewCategories = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCategories == null) {
        break missingId;
      }

      id = R.id.recyclerViewProducts;
      RecyclerView recyclerViewProducts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewProducts == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemDashboardProductsByCategoryBinding((LinearLayout) rootView, recyclerViewCategories, recyclerViewProducts, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
