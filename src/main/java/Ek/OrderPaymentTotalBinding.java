/*
 * Wraps a linear container with two text labels, with the root private and reached through
 * getRoot.
 */
package Ek;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class OrderPaymentTotalBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * firstLabel and secondLabel are both TextView, so swapping their constructor arguments compiles
   * and swaps the fields.
   */
  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  /**
   * Same fields as OrderPaymentInfoBinding, but the root is a LinearLayout.
   */
  public OrderPaymentTotalBinding(@NonNull LinearLayout rootView, @NonNull TextView firstLabel,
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
