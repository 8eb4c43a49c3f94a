/*
 * Binds a text selector cell: a FrameLayout root with one TextView. The inflate overloads create
 * the view and pass it to bind. bind looks up textView and returns a holder, or throws a
 * NullPointerException naming that id.
 */
package ru.cynetro.petrovich.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cynetro.petrovich.catalog.R;

/** View binding of layout/text_selector_view_holder.xml. */
public final class ItemProductSelectorTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by R.id.textView, an id that this class shares with ItemProductSelectorGroupBinding. The
   * search stays inside this cell's root.
   */
  @NonNull
  public final TextView textView;

  private ItemProductSelectorTextBinding(@NonNull FrameLayout rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductSelectorTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductSelectorTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflated layout's name differs from the class name. A change to the layout file must
    // keep a TextView with this id under a FrameLayout root.
    View root = inflater.inflate(R.layout.text_selector_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductSelectorTextBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.textView;
    TextView textView = ViewBindings.findChildViewById(rootView, id);
    if (textView != null) {
      return new ItemProductSelectorTextBinding((FrameLayout) rootView, textView);
    }
    // The message appends the resource name of R.id.textView, for example ending in "id/textView".
    throw new NullPointerException("Missing required view with ID: "
        + rootView.getResources().getResourceName(id));
  }
}
