/*
 * Binds an item layout with a LinearLayout root and two TextView children, textViewTitle and
 * imageViewInfo; bind builds each instance from an already inflated item view.
 */
package ru.cynetro.petrovich.loyalty.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cynetro.petrovich.loyalty.R;

/** View binding of layout/item_coupons_header.xml. */
public final class ItemCouponsHeaderBinding implements ViewBinding {
  @NonNull private final android.widget.LinearLayout rootView;
  @NonNull public final android.widget.TextView textViewTitle;
  @NonNull public final android.widget.TextView imageViewInfo;

  private ItemCouponsHeaderBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView textViewTitle, @NonNull android.widget.TextView imageViewInfo) {
    this.rootView = rootView;
    this.textViewTitle = textViewTitle;
    this.imageViewInfo = imageViewInfo;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponsHeaderBinding bind(@NonNull View rootView) {
    // Both results are cast to TextView at the constructor call, so a view of another class under
    // either id throws ClassCastException, while an absent id leaves its field null.
    return new ItemCouponsHeaderBinding((android.widget.LinearLayout) rootView,
        ViewBindings.findChildViewById(rootView, R.id.textViewTitle),
        ViewBindings.findChildViewById(rootView, R.id.imageViewInfo));
  }
}
