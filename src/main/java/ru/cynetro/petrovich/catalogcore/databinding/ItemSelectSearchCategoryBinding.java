/*
 * Binds one row of item_select_search_category: a radio button and a title inside a LinearLayout.
 * inflate builds it unattached and defers to bind. bind requires both children and throws a
 * NullPointerException naming the first one missing.
 */
package ru.cynetro.petrovich.catalogcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cynetro.petrovich.catalogcore.R;

/** View binding of layout/item_select_search_category.xml. */
public final class ItemSelectSearchCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView title;

  private ItemSelectSearchCategoryBinding(@NonNull LinearLayout rootView, @NonNull RadioButton radioButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.radioButton = radioButton;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectSearchCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached makes the returned root the row itself. Attaching afterwards with a
    // true flag calls addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_select_search_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectSearchCategoryBinding bind(@NonNull View rootView) {
    int id;
    // radioButton is looked up first, so when both are absent the message names radioButton.
    id = R.id.radioButton;
    RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
    if (radioButton != null) {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title != null) {
        // The root cast to LinearLayout throws a ClassCastException for any other root type.
        return new ItemSelectSearchCategoryBinding((LinearLayout) rootView, radioButton, title);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
