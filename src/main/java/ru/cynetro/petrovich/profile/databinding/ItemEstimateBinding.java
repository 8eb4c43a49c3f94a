/*
 * Binds one estimate row. `bind` looks up the title, date, products, divider, works, price and the
 * trailing image among the root's descendants and passes them, with the root cast to LinearLayout,
 * to a private constructor that only stores them. Unlike the screen bindings, the lookups happen
 * in `bind`, so the constructor receives every view already found.
 */
package ru.cynetro.petrovich.profile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cynetro.petrovich.profile.R;

/** View binding of layout/item_estimate.xml: one estimate of the estimates list. */
public final class ItemEstimateBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final TextView textViewTitle;
  @NonNull public final TextView textViewDate;
  @NonNull public final TextView textViewProducts;
  /**
   * Typed only as View, so any view class under this id binds here.
   */
  @NonNull public final View viewProductsAndWorksDivider;
  @NonNull public final TextView textViewWorks;
  @NonNull public final TextView textViewPrice;
  @NonNull public final ImageView button;

  private ItemEstimateBinding(@NonNull LinearLayout rootView, @NonNull TextView textViewTitle, @NonNull TextView textViewDate,
      @NonNull TextView textViewProducts, @NonNull View viewProductsAndWorksDivider, @NonNull TextView textViewWorks,
      @NonNull TextView textViewPrice, @NonNull ImageView button) {
    this.rootView = rootView;
    this.textViewTitle = textViewTitle;
    this.textViewDate = textViewDate;
    this.textViewProducts = textViewProducts;
    this.viewProductsAndWorksDivider = viewProductsAndWorksDivider;
    this.textViewWorks = textViewWorks;
    this.textViewPrice = textViewPrice;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEstimateBinding bind(@NonNull View rootView) {
    // Arguments are evaluated left to right, so the root's cast runs before any lookup.
    // `ViewBindings.findChildViewById` searches the root's children and their subtrees, not the
    // root itself, and returns null when the id is absent.
    return new ItemEstimateBinding((LinearLayout) rootView,
        ViewBindings.findChildViewById(rootView, R.id.textViewTitle),
        ViewBindings.findChildViewById(rootView, R.id.textViewDate),
        ViewBindings.findChildViewById(rootView, R.id.textViewProducts),
        ViewBindings.findChildViewById(rootView, R.id.viewProductsAndWorksDivider),
        ViewBindings.findChildViewById(rootView, R.id.textViewWorks),
        ViewBindings.findChildViewById(rootView, R.id.textViewPrice),
        ViewBindings.findChildViewById(rootView, R.id.button));
  }
}
