/*
 * Gives typed access to a favourite category row: its cover image, title text, breadcrumbs text
 * and like icon under a ConstraintLayout root. bind finds all four children by id before checking
 * any of them, fails if one is missing, and otherwise casts the root and builds the binding
 * through the private constructor.
 */
package binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cynetro.petrovich.R;

/** View binding of layout/item_product.xml, a favourite category's row. */
public final class ItemFavoriteCategoryBinding implements ViewBinding {
  /**
   * The root is a public field here, and getRoot returns this same object.
   */
  @NonNull public final ConstraintLayout rootLayout;
  @NonNull public final ImageView imageViewCategoryCoverImage;
  @NonNull public final TextView subtitleText;
  @NonNull public final TextView textViewBreadcrumbs;
  @NonNull public final ImageView imageViewLike;

  private ItemFavoriteCategoryBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView imageViewCategoryCoverImage,
      @NonNull TextView subtitleText, @NonNull TextView textViewBreadcrumbs, @NonNull ImageView imageViewLike) {
    this.rootLayout = rootLayout;
    this.imageViewCategoryCoverImage = imageViewCategoryCoverImage;
    this.subtitleText = subtitleText;
    this.textViewBreadcrumbs = textViewBreadcrumbs;
    this.imageViewLike = imageViewLike;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemFavoriteCategoryBinding bind(@NonNull View rootView) {
    ImageView cover = ViewBindings.findChildViewById(rootView, R.id.imageViewCategoryCoverImage);
    TextView title = ViewBindings.findChildViewById(rootView, R.id.subtitleText);
    TextView breadcrumbs = ViewBindings.findChildViewById(rootView, R.id.textViewBreadcrumbs);
    ImageView like = ViewBindings.findChildViewById(rootView, R.id.imageViewLike);
    // All four results are checked together, so the exception cannot tell which view was missing.
    if (cover == null || title == null || breadcrumbs == null || like == null) {
      // The message names the root's id, not the missing child's; getResourceName throws
      // Resources.NotFoundException instead if the root carries no resource id.
      throw new NullPointerException("Missing required view in " + rootView.getResources().getResourceName(rootView.getId()));
    }
    // The title text comes from R.id.subtitleText. The root cast throws ClassCastException unless
    // the root is a ConstraintLayout.
    return new ItemFavoriteCategoryBinding((ConstraintLayout) rootView, cover, title, breadcrumbs, like);
  }
}
