/*
 * Wraps a row whose root view is itself a CompareProductGridView, so nothing is looked up. bind
 * casts the view, and the constructor stores it twice.
 */
package ru.cynetro.petrovich.compare.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import ru.cynetro.petrovich.compare.presentation.view.CompareProductGridView;

/** View binding of layout/item_compare_product.xml, whose root is the card itself. */
public final class ItemCompareProductBinding implements ViewBinding {
  @NonNull private final CompareProductGridView rootView;
  @NonNull public final CompareProductGridView gridView;

  private ItemCompareProductBinding(@NonNull CompareProductGridView rootView) {
    this.rootView = rootView;
    // gridView and rootView are the same object, so getRoot() and gridView always return one
    // instance.
    this.gridView = rootView;
  }

  @Override
  @NonNull
  public CompareProductGridView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompareProductBinding bind(@NonNull View rootView) {
    return new ItemCompareProductBinding((CompareProductGridView) rootView);
  }
}
