/*
 * Wraps item_tag_button, whose root is a single TextView. Only bind is offered, so the caller
 * inflates the view first.
 */
package ru.cynetro.petrovich.catalogcore.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of layout/item_tag_button.xml: one quick filter chip, the root itself.
 */
public final class ItemTagButtonBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemTagButtonBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagButtonBinding bind(@NonNull View rootView) {
    // Rejects a null root before the cast, with a NullPointerException whose message names the
    // parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A non-null root that is not a TextView throws a ClassCastException.
    return new ItemTagButtonBinding((TextView) rootView);
  }
}
