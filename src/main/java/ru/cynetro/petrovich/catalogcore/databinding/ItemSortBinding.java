/*
 * Binds a row of item_sort: a title text and an image view named imageViewSelected inside a
 * LinearLayout root. inflate creates the row and calls bind. bind finds both children and throws a
 * NullPointerException naming the first missing ID if either is absent.
 */
package ru.cynetro.petrovich.catalogcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cynetro.petrovich.catalogcore.R;

/** View binding of layout/item_sort.xml. */
public final class ItemSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView imageViewSelected;

  private ItemSortBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull ImageView imageViewSelected) {
    this.rootView = rootView;
    this.title = title;
    this.imageViewSelected = imageViewSelected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent gives only layout parameters. Adding the row happens below, and only with
    // attachToParent true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSortBinding bind(@NonNull View rootView) {
    // The title is found first, then imageViewSelected. id follows the current lookup, so a
    // failure reports that ID.
    int id = R.id.title;
    TextView title = ViewBindings.findChildViewById(rootView, id);
    if (title != null) {
      id = R.id.imageViewSelected;
      ImageView imageViewSelected = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSelected != null) {
        // Reached only with both views present. A root that is not a LinearLayout throws a
        // ClassCastException.
        return new ItemSortBinding((LinearLayout) rootView, title, imageViewSelected);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
