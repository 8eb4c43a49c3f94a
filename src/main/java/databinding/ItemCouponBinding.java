/*
 * Holds a coupon row's views under a LinearLayout root: title and description texts, a
 * LinearLayout for active-coupon actions and one for unavailable-coupon actions, an expiration
 * date, two MaterialButtons, a price and a left-to-accumulate text. bind looks each one up by id
 * among the root's children. It passes them to the private constructor in declaration order, so
 * the parameter list and the argument list must stay aligned field for field.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cynetro.petrovich.loyalty.R;

/** View binding of layout/item_coupon.xml. */
public final class ItemCouponBinding implements ViewBinding {
  @NonNull private final android.widget.LinearLayout rootView;
  @NonNull public final android.widget.TextView textViewTitle;
  @NonNull public final android.widget.TextView textViewDescription;
  @NonNull public final android.widget.LinearLayout linearLayoutActiveCouponActions;
  @NonNull public final android.widget.TextView textViewExpirationDate;
  /**
   * buttonRemind and buttonBuyCoupon are both MaterialButton, so swapping their ids in bind would
   * still compile and bind each field to the other button.
   */
  @NonNull public final com.google.android.material.button.MaterialButton buttonRemind;
  @NonNull public final com.google.android.material.button.MaterialButton buttonBuyCoupon;
  @NonNull public final android.widget.LinearLayout linearLayoutUnavailableCouponActions;
  @NonNull public final android.widget.TextView textViewPrice;
  @NonNull public final android.widget.TextView textViewLeftToAccumulate;

  private ItemCouponBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView textViewTitle, @NonNull android.widget.TextView textViewDescription, @NonNull android.widget.LinearLayout linearLayoutActiveCouponActions, @NonNull android.widget.TextView textViewExpirationDate, @NonNull com.google.android.material.button.MaterialButton buttonRemind, @NonNull com.google.android.material.button.MaterialButton buttonBuyCoupon, @NonNull android.widget.LinearLayout linearLayoutUnavailableCouponActions, @NonNull android.widget.TextView textViewPrice, @NonNull android.widget.TextView textViewLeftToAccumulate) {
    this.rootView = rootView;
    this.textViewTitle = textViewTitle;
    this.textViewDescription = textViewDescription;
    this.linearLayoutActiveCouponActions = linearLayoutActiveCouponActions;
    this.textViewExpirationDate = textViewExpirationDate;
    this.buttonRemind = buttonRemind;
    this.buttonBuyCoupon = buttonBuyCoupon;
    this.linearLayoutUnavailableCouponActions = linearLayoutUnavailableCouponActions;
    this.textViewPrice = textViewPrice;
    this.textViewLeftToAccumulate = textViewLeftToAccumulate;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException first. Each findChildViewById call takes its return type from the
    // matching constructor parameter, for example TextView for textViewTitle and MaterialButton
    // for buttonRemind. A view of another class under one of these ids therefore fails with
    // ClassCastException at that argument.
    return new ItemCouponBinding((android.widget.LinearLayout) rootView,
        ViewBindings.findChildViewById(rootView, R.id.textViewTitle),
        ViewBindings.findChildViewById(rootView, R.id.textViewDescription),
        ViewBindings.findChildViewById(rootView, R.id.linearLayoutActiveCouponActions),
        ViewBindings.findChildViewById(rootView, R.id.textViewExpirationDate),
        ViewBindings.findChildViewById(rootView, R.id.buttonRemind),
        ViewBindings.findChildViewById(rootView, R.id.buttonBuyCoupon),
        ViewBindings.findChildViewById(rootView, R.id.linearLayoutUnavailableCouponActions),
        ViewBindings.findChildViewById(rootView, R.id.textViewPrice),
        ViewBindings.findChildViewById(rootView, R.id.textViewLeftToAccumulate));
  }
}
