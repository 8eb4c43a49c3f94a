/*
 * Looks up the title and message text views inside an OrderInfoItemView and assigns them to its
 * fields. unbind nulls both fields and drops the view reference, and a second unbind throws
 * IllegalStateException.
 */
package ru.cynetro.petrovich.ui.ordershistory;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.cynetro.petrovich.R;

public class OrderInfoItemView_ViewBinding implements Unbinder {
  private OrderInfoItemView target;

  public OrderInfoItemView_ViewBinding(OrderInfoItemView target, View source) {
    this.target = target;

    target.textViewOrderInfoItemTitle = Utils.findRequiredViewAsType(source, R.id.textViewOrderInfoItemTitle, "field 'textViewOrderInfoItemTitle'", TextView.class);
    target.textViewOrderInfoItemMessage = Utils.findRequiredViewAsType(source, R.id.textViewOrderInfoItemMessage, "field 'textViewOrderInfoItemMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderInfoItemView target = this.target;
    // A null target means unbind already ran, so repeating the call fails instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewOrderInfoItemTitle = null;
    target.textViewOrderInfoItemMessage = null;
  }
}
