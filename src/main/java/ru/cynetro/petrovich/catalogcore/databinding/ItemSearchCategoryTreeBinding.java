/*
 * Holds typed references to the views of the item_search_category_tree layout: a title, a
 * select-category button, and an empty-state title and subtitle under a LinearLayout root. inflate
 * builds the view and hands it to bind. bind looks up each child by ID in a fixed order. It
 * returns a binding holding all four, or throws a NullPointerException naming the first ID it
 * could not find.
 */
package ru.cynetro.petrovich.catalogcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import ru.cynetro.petrovich.catalogcore.R;

/** View binding of layout/item_search_category_tree.xml. */
public final class ItemSearchCategoryTreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final MaterialButton buttonSelectCategory;

  @NonNull
  public final TextView textViewEmptyTitle;

  @NonNull
  public final TextView textViewEmptySubtitle;

  private ItemSearchCategoryTreeBinding(@NonNull LinearLayout rootView, @NonNull TextView textViewTitle, @NonNull MaterialButton buttonSelectCategory, @NonNull TextView textViewEmptyTitle, @NonNull TextView textViewEmptySubtitle) {
    this.rootView = rootView;
    this.textViewTitle = textViewTitle;
    this.buttonSelectCategory = buttonSelectCategory;
    this.textViewEmptyTitle = textViewEmptyTitle;
    this.textViewEmptySubtitle = textViewEmptySubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchCategoryTreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToParent false, so the parent only supplies layout parameters. The view
    // is added to it below, and only when asked, so passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_search_category_tree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchCategoryTreeBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up, so after a failed lookup it names the missing view
    // in the exception message.
    int id;
    id = R.id.textViewTitle;
    TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
    if (textViewTitle != null) {
      id = R.id.buttonSelectCategory;
      MaterialButton buttonSelectCategory = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelectCategory != null) {
        id = R.id.textViewEmptyTitle;
        TextView textViewEmptyTitle = ViewBindings.findChildViewById(rootView, id);
        if (textViewEmptyTitle != null) {
          id = R.id.textViewEmptySubtitle;
          TextView textViewEmptySubtitle = ViewBindings.findChildViewById(rootView, id);
          if (textViewEmptySubtitle != null) {
            // Reached only when all four lookups succeed, which is what makes the @NonNull fields
            // hold. The root is cast to LinearLayout, and a root of any other type fails here with
            // a ClassCastException.
            return new ItemSearchCategoryTreeBinding((LinearLayout) rootView, textViewTitle, buttonSelectCategory, textViewEmptyTitle, textViewEmptySubtitle);
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
