/*
 * Keeps the payment field's LinearLayout root and its two TextViews exactly as passed to the
 * constructor; nothing is looked up here.
 */
package Ek;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/** Binding of layout/order_payment_field.xml: a payment field's title and value. */
public final class OrderPaymentFieldBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  /**
   * Both labels are TextViews, so swapping the two label arguments still compiles but shows each
   * text in the other's view.
   */
  public OrderPaymentFieldBinding(@NonNull LinearLayout rootView, @NonNull TextView firstLabel,
      @NonNull TextView secondLabel) {
    this.rootView = rootView;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
