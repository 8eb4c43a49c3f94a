/*
 * A status panel that inflates its own layout and, through bindStatus, shows when an order was
 * created, its status title and an icon tinted with the order status color.
 */
package ru.cynetro.petrovich.ui.ordershistory;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.data.model.OrderStatus;

public class OrderStatusView extends RelativeLayout {

  @BindView(R.id.textViewOrderCreatedDate)
  TextView textViewOrderCreatedDate;
  @BindView(R.id.textViewOrderStatus)
  TextView textViewOrderStatus;

  public OrderStatusView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inflateLayout(context);
  }

  private void inflateLayout(Context context) {
    inflate(context, R.layout.view_order_info_status_panel, this);
    ButterKnife.bind(this);
  }

  public void bindStatus(OrderStatus orderStatus, Date orderCreatedDate) {
    // Month names follow the device locale, so in English the 5th of March at 14:05 prints as "5
    // March 14:05".
    SimpleDateFormat sdf = new SimpleDateFormat("d MMMM HH:mm", Locale.getDefault());
    textViewOrderCreatedDate.setText(
        getResources().getString(R.string.order_created_date_from) + " " + sdf.format(orderCreatedDate));
    // Index 0 of getCompoundDrawables is the left drawable of the status text, which is the icon
    // that gets tinted below.
    Drawable d = textViewOrderStatus.getCompoundDrawables()[0];
    String capitalizeTitle = "";
    // Only the first letter is upper-cased, so "shipped" becomes "Shipped". A null or empty
    // title leaves the text empty.
    if (!TextUtils.isEmpty(orderStatus.getTitle())) {
      capitalizeTitle = orderStatus.getTitle().substring(0, 1).toUpperCase() + orderStatus.getTitle().substring(1);
    }
    textViewOrderStatus.setText(capitalizeTitle);
    // getColor is expected without a leading '#', so "FF8800" becomes "#FF8800"; parseColor throws
    // IllegalArgumentException for text it cannot read.
    d.setColorFilter(Color.parseColor("#" + orderStatus.getColor()), PorterDuff.Mode.SRC_ATOP);
  }
}
