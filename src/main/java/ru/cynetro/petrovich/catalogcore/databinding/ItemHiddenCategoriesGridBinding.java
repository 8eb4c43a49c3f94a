/*
 * Gives typed access to a grid cell whose LinearLayout root holds a single label. inflate builds
 * the layout and passes the root to bind. bind finds the label by id and throws
 * NullPointerException with the label's resource name if it is absent.
 */
package ru.cynetro.petrovich.catalogcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cynetro.petrovich.catalogcore.R;

/** View binding of layout/item_hidden_categories_grid.xml. */
public final class ItemHiddenCategoriesGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView label;

  private ItemHiddenCategoriesGridBinding(@NonNull LinearLayout rootView, @NonNull TextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHiddenCategoriesGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params to the root, but the root is attached only in the next
    // step.
    View root = inflater.inflate(R.layout.item_hidden_categories_grid, parent, false);
    // When this is true the parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHiddenCategoriesGridBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.label;
    TextView label = ViewBindings.findChildViewById(rootView, id);
    if (label == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    // A root that is not a LinearLayout throws ClassCastException.
    return new ItemHiddenCategoriesGridBinding((LinearLayout) rootView, label);
  }
}
