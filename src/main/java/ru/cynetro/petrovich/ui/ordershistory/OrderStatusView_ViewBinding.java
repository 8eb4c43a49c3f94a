/*
 * Assigns the created-date and status text views found in the source view to an OrderStatusView's
 * fields. On unbind it clears its own reference to the view, then nulls both fields.
 */
package ru.cynetro.petrovich.ui.ordershistory;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.cynetro.petrovich.R;

public class OrderStatusView_ViewBinding implements Unbinder {
  private OrderStatusView target;

  public OrderStatusView_ViewBinding(OrderStatusView target, View source) {
    this.target = target;

    target.textViewOrderCreatedDate = Utils.findRequiredViewAsType(source, R.id.textViewOrderCreatedDate, "field 'textViewOrderCreatedDate'", TextView.class);
    target.textViewOrderStatus = Utils.findRequiredViewAsType(source, R.id.textViewOrderStatus, "field 'textViewOrderStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderStatusView target = this.target;
    // A second unbind finds the target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewOrderCreatedDate = null;
    target.textViewOrderStatus = null;
  }
}
