/*
 * Wraps a layout made of a single TextView, so binding is just a cast, and the same view serves as
 * both the root and label.
 */
package ru.cynetro.petrovich.catalogcore.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of layout/item_category_list.xml: one subcategory row, its label being the root.
 */
public final class ItemCategoryListBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView label;

  private ItemCategoryListBinding(@NonNull TextView rootView, @NonNull TextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a TextView throws ClassCastException; since there is no id lookup, no
    // missing-view error can occur.
    TextView label = (TextView) rootView;
    return new ItemCategoryListBinding(label, label);
  }
}
