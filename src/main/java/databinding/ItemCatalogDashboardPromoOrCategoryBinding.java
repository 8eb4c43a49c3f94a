/*
 * Binds a catalog dashboard item that shows a cover image and a text under a LinearLayout root.
 * Both inflate forms end in bind, which finds the image first and then the text. It throws with
 * the resource name of whichever id it was on when a lookup returned null.
 */
package databinding;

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
import ru.cynetro.petrovich.catalog.R;

/** View binding of layout/item_catalog_dashboard_promo_or_category.xml. */
public final class ItemCatalogDashboardPromoOrCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewPromoOrCategoryCover;

  @NonNull
  public final TextView text;

  private ItemCatalogDashboardPromoOrCategoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageViewPromoOrCategoryCover, @NonNull TextView text) {
    this.rootView = rootView;
    this.imageViewPromoOrCategoryCover = imageViewPromoOrCategoryCover;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCatalogDashboardPromoOrCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the item gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCatalogDashboardPromoOrCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_catalog_dashboard_promo_or_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCatalogDashboardPromoOrCategoryBinding bind(@NonNull View rootView) {
    // id is set before each lookup and keeps the id of the lookup in progress for the error
    // message.
    int id;
    id = R.id.imageViewPromoOrCategoryCover;
    ImageView imageViewPromoOrCategoryCover = ViewBindings.findChildViewById(rootView, id);
    if (imageViewPromoOrCategoryCover != null) {
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text != null) {
        return new ItemCatalogDashboardPromoOrCategoryBinding((LinearLayout) rootView, imageViewPromoOrCategoryCover, text);
      }
    }
    // The message is built with string concatenation and names the failing view, e.g. the text
    // view when only the cover was found.
    throw new NullPointerException("Missing required view with ID: "
        + rootView.getResources().getResourceName(id));
  }
}
