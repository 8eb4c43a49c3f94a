/*
 * Binds a row whose inflated root is a TextWithAnimatedImageView. bind casts that root and stores
 * it as both root and textSecond, with no child lookup. The inflate overloads inflate layout
 * item_catalog_current_category, optionally attach it, and delegate to bind.
 */
package ru.cynetro.petrovich.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import ru.cynetro.petrovich.catalog.R;
import ru.cynetro.petrovich.catalog.presentation.views.TextWithAnimatedImageView;

/** View binding of layout/item_catalog_current_category.xml. */
public final class ItemCatalogCurrentCategoryBinding implements ViewBinding {
  @NonNull
  private final TextWithAnimatedImageView rootView;

  /**
   * Always the same object as rootView when built by bind.
   */
  @NonNull
  public final TextWithAnimatedImageView textSecond;

  /**
   * Private; bind is the only caller.
   */
  private ItemCatalogCurrentCategoryBinding(@NonNull TextWithAnimatedImageView rootView,
      @NonNull TextWithAnimatedImageView textSecond) {
    this.rootView = rootView;
    this.textSecond = textSecond;
  }

  @Override
  @NonNull
  public TextWithAnimatedImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCatalogCurrentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached and added to parent only when requested; a true flag requires a
   * non-null parent.
   */
  @NonNull
  public static ItemCatalogCurrentCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_catalog_current_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null root throws NullPointerException with message rootView. A root of any other class
   * throws ClassCastException at the cast.
   */
  @NonNull
  public static ItemCatalogCurrentCategoryBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The row is the title view itself: textSecond is the root
    TextWithAnimatedImageView textSecond = (TextWithAnimatedImageView) rootView;
    return new ItemCatalogCurrentCategoryBinding(textSecond, textSecond);
  }
}
