/*
 * Assigns the six row views of OrdersHistoryAdapter.OrderViewHolder from an inflated item view by
 * id, requiring each one to exist with the expected type. unbind nulls them and throws
 * IllegalStateException if called a second time; unlike the activity binding, it has no base class
 * to delegate to.
 */
package ru.cynetro.petrovich.ui.ordershistory;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.cynetro.petrovich.R;

public class OrdersHistoryAdapter$OrderViewHolder_ViewBinding implements Unbinder {
  private OrdersHistoryAdapter.OrderViewHolder target;

  public OrdersHistoryAdapter$OrderViewHolder_ViewBinding(OrdersHistoryAdapter.OrderViewHolder target,
      View source) {
    this.target = target;

    target.textViewOrderNum = Utils.findRequiredViewAsType(source, R.id.textViewOrderNum, "field 'textViewOrderNum'", TextView.class);
    target.textViewOrderDate = Utils.findRequiredViewAsType(source, R.id.textViewOrderDate, "field 'textViewOrderDate'", TextView.class);
    target.textViewOrderStatus = Utils.findRequiredViewAsType(source, R.id.textViewOrderStatus, "field 'textViewOrderStatus'", TextView.class);
    target.textViewSum = Utils.findRequiredViewAsType(source, R.id.textViewSum, "field 'textViewSum'", TextView.class);
    target.textViewAddress = Utils.findRequiredViewAsType(source, R.id.textViewAddress, "field 'textViewAddress'", TextView.class);
    // Looked up without a type argument because the status indicator is only used as a View for
    // its background color.
    target.viewStatusIndicator = Utils.findRequiredView(source, R.id.viewStatusIndicator, "field 'viewStatusIndicator'");
  }

  @Override
  public void unbind() {
    OrdersHistoryAdapter.OrderViewHolder target = this.target;
    // Clearing target first makes any repeated unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewOrderNum = null;
    target.textViewOrderDate = null;
    target.textViewOrderStatus = null;
    target.textViewSum = null;
    target.textViewAddress = null;
    target.viewStatusIndicator = null;
  }
}
