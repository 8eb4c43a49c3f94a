/*
 * Binds a row whose inflated root is a single TextView, exposed both as the root and as text.
 * inflate inflates layout item_catalog_dashboard_title, optionally attaches it and calls bind,
 * which only casts the root.
 */
package ru.cynetro.petrovich.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cynetro.petrovich.catalog.R;

/** View binding of layout/item_catalog_dashboard_title.xml. */
public final class ItemCatalogDashboardTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same TextView as rootView.
   */
  @NonNull
  public final TextView text;

  private ItemCatalogDashboardTitleBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCatalogDashboardTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, then adds to parent only for a true flag, which requires a non-null parent.
   */
  @NonNull
  public static ItemCatalogDashboardTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_catalog_dashboard_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No id lookup or null check happens here; the only failure is a ClassCastException when the
   * root is not a TextView.
   */
  @NonNull
  public static ItemCatalogDashboardTitleBinding bind(@NonNull View rootView) {
    return new ItemCatalogDashboardTitleBinding((TextView) rootView, (TextView) rootView);
  }
}
