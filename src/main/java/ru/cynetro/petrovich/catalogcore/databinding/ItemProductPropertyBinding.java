/*
 * Gives typed access to a FrameLayout root that holds a single ProductPropertyView. Both inflate
 * methods end in bind. bind finds the view by id and returns the binding, or throws
 * NullPointerException naming the id if the view is absent.
 */
package ru.cynetro.petrovich.catalogcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cynetro.petrovich.catalogcore.R;
import ru.cynetro.petrovich.catalogcore.presentation.properties.ProductPropertyView;

/** View binding of layout/item_product_property.xml. */
public final class ItemProductPropertyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProductPropertyView property;

  private ItemProductPropertyBinding(@NonNull FrameLayout rootView, @NonNull ProductPropertyView property) {
    this.rootView = rootView;
    this.property = property;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductPropertyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root takes no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductPropertyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_property, parent, false);
    // If attachToParent is true, the parent must not be null, else addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductPropertyBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.property;
    ProductPropertyView property = ViewBindings.findChildViewById(rootView, id);
    if (property != null) {
      // The root must be a FrameLayout, otherwise this cast throws ClassCastException.
      return new ItemProductPropertyBinding((FrameLayout) rootView, property);
    }
    // getResourceName supplies the id's resource name for the exception message.
    throw new NullPointerException("Missing required view with ID: "
        + rootView.getResources().getResourceName(id));
  }
}
