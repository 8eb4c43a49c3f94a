/*
 * Wraps a layout whose root is itself the single TextView, so bind needs no child lookup, and
 * getRoot and second both return that same view.
 */
package ru.cynetro.petrovich.catalogcore.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of layout/item_badge.xml: a single label that is also the root.
 */
public final class ItemBadgeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView second;

  private ItemBadgeBinding(@NonNull TextView rootView, @NonNull TextView second) {
    this.rootView = rootView;
    this.second = second;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBadgeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The view must be a TextView, or this cast throws ClassCastException; the same object is then
    // passed as both the root and second.
    TextView second = (TextView) rootView;
    return new ItemBadgeBinding(second, second);
  }
}
