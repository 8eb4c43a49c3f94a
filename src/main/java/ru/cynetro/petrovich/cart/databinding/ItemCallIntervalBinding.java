/*
 * Binds a single-text item whose root is a FrameLayout and exposes its one TextView.
 */
package ru.cynetro.petrovich.cart.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cynetro.petrovich.cart.R;

/**
 * Binding of layout/item_single_text_left.xml.
 */
public final class ItemCallIntervalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView textView;

  private ItemCallIntervalBinding(@NonNull FrameLayout rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallIntervalBinding bind(@NonNull View rootView) {
    int id = R.id.textView;
    TextView textView = ViewBindings.findChildViewById(rootView, id);
    // Only the found case returns; a missing TextView falls through to a NullPointerException
    // whose message is the fixed prefix followed by that id's resource name.
    if (textView != null) {
      // Throws ClassCastException if the item's root is not a FrameLayout.
      return new ItemCallIntervalBinding((FrameLayout) rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
