/*
 * Binds a payment-type row under a LinearLayout root: a radio button with a title and a subtitle.
 * bind finds the radio, then the subtitle, then the title, throwing at the first one missing, and
 * builds the binding from all three.
 */
package ru.cynetro.petrovich.cart.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.cynetro.petrovich.cart.R;

/**
 * Binding of layout/item_checkout_payment_type.xml.
 */
public final class ItemCheckoutPaymentTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton radio;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ItemCheckoutPaymentTypeBinding(@NonNull LinearLayout rootView, @NonNull RadioButton radio, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.radio = radio;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckoutPaymentTypeBinding bind(@NonNull View rootView) {
    // The 0 is replaced before any lookup; id is reassigned at each step, so each throw names its
    // own view.
    int id = 0;
    id = R.id.radio;
    RadioButton radio = ViewBindings.findChildViewById(rootView, id);
    if (radio == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.subtitle;
    TextView subtitle = ViewBindings.findChildViewById(rootView, id);
    if (subtitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.title;
    TextView title = ViewBindings.findChildViewById(rootView, id);
    if (title == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // All three views are non-null here; the cast to LinearLayout is the last check and throws
    // ClassCastException for any other root type.
    return new ItemCheckoutPaymentTypeBinding((LinearLayout) rootView, radio, subtitle, title);
  }
}
