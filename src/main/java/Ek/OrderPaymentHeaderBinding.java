/*
 * Holds the header's LinearLayout root and the TextView that shows the payment state, both
 * supplied by the caller and kept final; getRoot hands back the stored root unchanged.
 */
package Ek;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/** Binding of layout/order_payment_header.xml: whether the order is paid. */
public final class OrderPaymentHeaderBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewPaymentValue;

  public OrderPaymentHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewPaymentValue) {
    this.rootView = rootView;
    this.textViewPaymentValue = textViewPaymentValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
