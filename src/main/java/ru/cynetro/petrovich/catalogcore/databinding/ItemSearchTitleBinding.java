/*
 * Binds a row of item_search_title: a title text and an action button inside a LinearLayout.
 * inflate creates the row and calls bind. bind finds the title and then the button, and throws
 * with the first missing ID's resource name if either is absent.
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

/** View binding of layout/item_search_title.xml. */
public final class ItemSearchTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialButton buttonAction;

  private ItemSearchTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull MaterialButton buttonAction) {
    this.rootView = rootView;
    this.title = title;
    this.buttonAction = buttonAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only lends layout parameters here. The row is added to it afterwards, and only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_search_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchTitleBinding bind(@NonNull View rootView) {
    // Lookup order is title, then buttonAction. id tracks whichever lookup is current, so the
    // exception names it.
    int id;
    id = R.id.title;
    TextView title = ViewBindings.findChildViewById(rootView, id);
    if (title != null) {
      id = R.id.buttonAction;
      MaterialButton buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction != null) {
        // Built only after both lookups succeed, which is what makes the @NonNull fields hold. The
        // root must be a LinearLayout.
        return new ItemSearchTitleBinding((LinearLayout) rootView, title, buttonAction);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
