/*
 * Wraps one MaterialButton handed in by the caller, and getRoot returns that same instance as the
 * public button field.
 */
package Ek;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

/** Binding of layout/order_payment_button.xml: the button is the root. */
public final class OrderPaymentButtonBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final MaterialButton button;

  public OrderPaymentButtonBinding(@NonNull MaterialButton button) {
    this.button = button;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return button;
  }
}
