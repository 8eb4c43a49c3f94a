/*
 * Wraps the item_search_tap layout, whose root is a single TextView. The binding holds no
 * children, and bind just casts the root.
 */
package ru.cynetro.petrovich.catalogcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import ru.cynetro.petrovich.catalogcore.R;

/** View binding of layout/item_search_tap.xml. */
public final class ItemSearchTapBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemSearchTapBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchTapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true needs a non-null parent, since the view is added to it after inflating.
    View root = inflater.inflate(R.layout.item_search_tap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchTapBinding bind(@NonNull View rootView) {
    // Checks nothing about children. A root that is not a TextView throws a ClassCastException
    // here.
    return new ItemSearchTapBinding((TextView) rootView);
  }
}
