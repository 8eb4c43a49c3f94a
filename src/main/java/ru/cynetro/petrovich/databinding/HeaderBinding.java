/*
 * Binds the cart tab's badge layout, whose FrameLayout root holds a single TextView. inflate
 * creates it unattached and adds it to the parent only when attachToParent is true. It then passes
 * the root to bind.
 */
package ru.cynetro.petrovich.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cynetro.petrovich.R;

/** View binding of layout/bottom_navigation_badge.xml (the cart tab's badge). */
public final class HeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView text;

  private HeaderBinding(@NonNull FrameLayout rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_navigation_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    // With only one child to find, the exception message can name R.id.text directly, without
    // tracking which id failed.
    TextView text = ViewBindings.findChildViewById(rootView, R.id.text);
    if (text == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(R.id.text));
    }
    // The cast requires the layout's root to be a FrameLayout; any other root type throws
    // ClassCastException.
    return new HeaderBinding((FrameLayout) rootView, text);
  }
}
