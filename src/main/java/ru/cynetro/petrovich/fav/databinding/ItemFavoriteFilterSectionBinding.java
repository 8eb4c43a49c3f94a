/*
 * Binds one favourites filter section row, a LinearLayout holding a checkbox and a breadcrumbs
 * text, using the shared find of FragmentContentFavoritesBinding.
 */
package ru.cynetro.petrovich.fav.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.checkbox.MaterialCheckBox;
import ru.cynetro.petrovich.fav.R;

/** View binding of layout/item_favorite_filter_section.xml. */
public final class ItemFavoriteFilterSectionBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final MaterialCheckBox checkBox;
  @NonNull public final TextView textViewBreadcrumbs;

  private ItemFavoriteFilterSectionBinding(@NonNull LinearLayout rootView, @NonNull MaterialCheckBox checkBox,
      @NonNull TextView textViewBreadcrumbs) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.textViewBreadcrumbs = textViewBreadcrumbs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavoriteFilterSectionBinding bind(@NonNull View rootView) {
    // The root cast is evaluated before any lookup, so a root of another class fails first.
    // checkBox is looked up before textViewBreadcrumbs, so if both are absent the exception names
    // checkBox.
    return new ItemFavoriteFilterSectionBinding((LinearLayout) rootView,
        FragmentContentFavoritesBinding.find(rootView, R.id.checkBox),
        FragmentContentFavoritesBinding.find(rootView, R.id.textViewBreadcrumbs));
  }
}
