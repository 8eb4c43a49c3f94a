/*
 * Inflates layout item_catalog_dashboard_category_favorite and binds two text views, textFirst and
 * textSecond, under a FrameLayout root. bind looks up textFirst, then textSecond, with nested null
 * checks. It throws a NullPointerException naming the first one absent. The private constructor
 * leaves bind as the only way in.
 */
package ru.cynetro.petrovich.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cynetro.petrovich.catalog.R;

/** View binding of layout/item_catalog_dashboard_category_favorite.xml. */
public final class ItemCatalogDashboardCategoryFavoriteBinding implements ViewBinding {
  /**
   * Private root, available through getRoot as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  private ItemCatalogDashboardCategoryFavoriteBinding(@NonNull FrameLayout rootView, @NonNull TextView textFirst, @NonNull TextView textSecond) {
    this.rootView = rootView;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCatalogDashboardCategoryFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * root stays the inflated layout; addView runs only for a true flag, which therefore needs a
   * real parent.
   */
  @NonNull
  public static ItemCatalogDashboardCategoryFavoriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_catalog_dashboard_category_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If textFirst is missing, textSecond is never searched and the message names textFirst; if only
   * textSecond is missing, id was reassigned and the message names textSecond.
   */
  @NonNull
  public static ItemCatalogDashboardCategoryFavoriteBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.textFirst;
    TextView textFirst = ViewBindings.findChildViewById(rootView, id);
    if (textFirst != null) {
      id = R.id.textSecond;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond != null) {
        // The FrameLayout cast throws ClassCastException for a different root type.
        return new ItemCatalogDashboardCategoryFavoriteBinding((FrameLayout) rootView, textFirst, textSecond);
      }
    }
    throw new NullPointerException("Missing required view with ID: "
        + rootView.getResources().getResourceName(id));
  }
}
