package ru.cynetro.petrovich.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cynetro.petrovich.catalog.R;

/** View binding of layout/item_catalog_current_category.xml. */
public final class ItemCatalogCurrentCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textSecond;

  private ItemCatalogCurrentCategoryBinding(@NonNull LinearLayout rootView, @NonNull TextView textSecond) {
    this.rootView = rootView;
    this.textSecond = textSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCatalogCurrentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCatalogCurrentCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_catalog_current_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCatalogCurrentCategoryBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.textSecond;
    TextView textSecond = ViewBindings.findChildViewById(rootView, id);
    if (textSecond != null) {
      return new ItemCatalogCurrentCategoryBinding((LinearLayout) rootView, textSecond);
    }
    throw new NullPointerException("Missing required view with ID: "
        + rootView.getResources().getResourceName(id));
  }
}
