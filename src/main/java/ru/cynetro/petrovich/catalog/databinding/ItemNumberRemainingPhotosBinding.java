/*
 * Binds the item_number_remaining_photos layout, a FrameLayout root with one TextView child.
 * inflate builds the tree and can add it to a parent, then bind looks up the text child, returning
 * a holder or throwing if it is absent.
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

/** View binding of layout/item_number_remaining_photos.xml. */
public final class ItemNumberRemainingPhotosBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView text;

  private ItemNumberRemainingPhotosBinding(@NonNull FrameLayout rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNumberRemainingPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNumberRemainingPhotosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_number_remaining_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout, or the cast in the constructor call throws ClassCastException.
   */
  @NonNull
  public static ItemNumberRemainingPhotosBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.text;
    // The lookup is by id only; a null result means no view below rootView carries R.id.text.
    TextView text = ViewBindings.findChildViewById(rootView, id);
    if (text != null) {
      return new ItemNumberRemainingPhotosBinding((FrameLayout) rootView, text);
    }
    // getResourceName gives the package:type/entry form, so a missing child produces a message
    // ending in "id/text".
    throw new NullPointerException("Missing required view with ID: "
        + rootView.getResources().getResourceName(id));
  }
}
