/*
 * Binds a delivery-variant row under a LinearLayout root: a radio, an icon, a subtitle and a
 * date-and-cost text. Unlike the other bindings here, its root is a public field, and getRoot
 * returns that same object.
 */
package ru.cynetro.petrovich.cart.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cynetro.petrovich.cart.R;

/**
 * Binding of layout/item_delivery_variant_rf.xml.
 */
public final class ItemDeliveryVariantRfBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RadioButton radio;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView textViewDateAndCost;

  private ItemDeliveryVariantRfBinding(@NonNull LinearLayout root, @NonNull RadioButton radio, @NonNull ImageView icon,
      @NonNull TextView subtitle, @NonNull TextView textViewDateAndCost) {
    this.root = root;
    this.radio = radio;
    this.icon = icon;
    this.subtitle = subtitle;
    this.textViewDateAndCost = textViewDateAndCost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemDeliveryVariantRfBinding bind(@NonNull View rootView) {
    // The root cast runs before the lookups; then radio, icon, subtitle and textViewDateAndCost
    // are found in that order, and the first missing one ends bind with a NullPointerException.
    return new ItemDeliveryVariantRfBinding((LinearLayout) rootView, find(rootView, R.id.radio), find(rootView, R.id.icon),
        find(rootView, R.id.subtitle), find(rootView, R.id.textViewDateAndCost));
  }

  /**
   * Typed by the constructor parameter that receives it.
   */
  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
