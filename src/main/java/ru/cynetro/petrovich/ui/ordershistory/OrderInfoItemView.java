/*
 * A view that inflates a two-text layout into itself and shows a title and a message; the title
 * comes from either a string resource id or a plain string.
 */
package ru.cynetro.petrovich.ui.ordershistory;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.cynetro.petrovich.R;

public class OrderInfoItemView extends LinearLayout {

  @BindView(R.id.textViewOrderInfoItemTitle)
  TextView textViewOrderInfoItemTitle;
  @BindView(R.id.textViewOrderInfoItemMessage)
  TextView textViewOrderInfoItemMessage;

  /**
   * The only constructor takes attributes, so the view is meant to be created from layout XML;
   * attrs is passed on but not used when inflating.
   */
  public OrderInfoItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inflateLayout(context, attrs);
  }

  private void inflateLayout(Context context, AttributeSet attrs) {
    inflate(context, R.layout.view_order_info_item, this);
    // Binding must follow inflate, because the two text views exist only once the layout has been
    // added to this view.
    ButterKnife.bind(this);
  }

  public void setTitleResAndMessage(int res, String message) {
    textViewOrderInfoItemTitle.setText(res);
    textViewOrderInfoItemMessage.setText(message);
  }

  public void setTitleAndMessage(String title, String message) {
    textViewOrderInfoItemTitle.setText(title);
    textViewOrderInfoItemMessage.setText(message);
  }
}
