/*
 * Wraps a row made of one TextView. bind casts the given view, throwing ClassCastException for any
 * other type, and getRoot returns that view; no child is looked up.
 */
package ru.cynetro.petrovich.compare.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of layout/item_compare_propetry_text.xml. */
public final class ItemComparePropetryTextBinding implements ViewBinding {
  @NonNull private final TextView rootView;

  private ItemComparePropetryTextBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComparePropetryTextBinding bind(@NonNull View rootView) {
    return new ItemComparePropetryTextBinding((TextView) rootView);
  }
}
