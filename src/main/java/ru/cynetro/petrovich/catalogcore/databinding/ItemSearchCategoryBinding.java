/*
 * Gives typed access to a search result row's LinearLayout root, its cover image, its title and
 * its breadcrumbs text. inflate builds the layout and passes the root to bind. bind looks up the
 * image, then the title, then the breadcrumbs, and returns the binding only when all three are
 * found. Otherwise it throws NullPointerException naming the first id that is absent.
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

/** View binding of layout/item_search_category.xml. */
public final class ItemSearchCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewCategoryCoverImage;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textViewBreadcrumbs;

  private ItemSearchCategoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageViewCategoryCoverImage, @NonNull TextView textViewTitle, @NonNull TextView textViewBreadcrumbs) {
    this.rootView = rootView;
    this.imageViewCategoryCoverImage = imageViewCategoryCoverImage;
    this.textViewTitle = textViewTitle;
    this.textViewBreadcrumbs = textViewBreadcrumbs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent without attaching lets the root take layout params from it, and attaching
    // is left to the next step.
    View root = inflater.inflate(R.layout.item_search_category, parent, false);
    // If attachToParent is true and the parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchCategoryBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so on failure it holds the missing view's id. If the title
    // is absent, for example, id is the title's id and the breadcrumbs lookup is skipped.
    int id;
    id = R.id.imageViewCategoryCoverImage;
    ImageView imageViewCategoryCoverImage = ViewBindings.findChildViewById(rootView, id);
    if (imageViewCategoryCoverImage != null) {
      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle != null) {
        id = R.id.textViewBreadcrumbs;
        TextView textViewBreadcrumbs = ViewBindings.findChildViewById(rootView, id);
        if (textViewBreadcrumbs != null) {
          // A root that is not a LinearLayout throws ClassCastException.
          return new ItemSearchCategoryBinding((LinearLayout) rootView, imageViewCategoryCoverImage, textViewTitle, textViewBreadcrumbs);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
