/*
 * Gives typed access to a category grid cell's root LinearLayout, its image and its label. inflate
 * builds the layout and passes its root to bind. bind finds the image and then the label, and
 * throws NullPointerException naming whichever one is missing first.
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

/** View binding of layout/item_category_grid.xml. */
public final class ItemCategoryGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewCategoryImage;

  @NonNull
  public final TextView label;

  private ItemCategoryGridBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageViewCategoryImage, @NonNull TextView label) {
    this.rootView = rootView;
    this.imageViewCategoryImage = imageViewCategoryImage;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the root can take layout params from it; the root is added
    // below, and only when the caller asks for it.
    View root = inflater.inflate(R.layout.item_category_grid, parent, false);
    // If attachToParent is true and the parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryGridBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.imageViewCategoryImage;
    ImageView imageViewCategoryImage = ViewBindings.findChildViewById(rootView, id);
    // Each lookup throws as soon as it fails, so when the image is missing the label is never
    // looked up.
    if (imageViewCategoryImage == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.label;
    TextView label = ViewBindings.findChildViewById(rootView, id);
    if (label == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    // The root must be a LinearLayout, else this cast throws ClassCastException.
    return new ItemCategoryGridBinding((LinearLayout) rootView, imageViewCategoryImage, label);
  }
}
