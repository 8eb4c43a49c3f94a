/*
 * Gives typed access to a card item with a MaterialCardView root holding an image view and a title
 * text view. Both inflate overloads lead into bind, which requires both children and otherwise
 * throws NullPointerException naming the missing resource.
 */
package ru.cynetro.petrovich.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import ru.cynetro.petrovich.main.R;

/** View binding of layout/item_dashboard_category.xml. */
public final class ItemDashboardCategoryBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView title;

  private ItemDashboardCategoryBinding(@NonNull MaterialCardView rootView, @NonNull ImageView imageView, @NonNull TextView title) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the item's root layout params are not tied to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater so it returns the item root; addView runs only on
    // request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dashboard_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup lets the code after the block name the view that was not
    // found. imageView is checked first, so if both children are absent the message names
    // imageView.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemDashboardCategoryBinding((MaterialCardView) rootView, imageView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
