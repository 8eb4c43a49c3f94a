/*
 * Shows a base title and a remaining amount with its unit in one horizontal row. The constructor
 * inflates the row layout into itself, binds its two text views and adds equal top and bottom
 * padding, and showRemains fills them in.
 */
package ru.cynetro.petrovich.ui.productv2;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.extensions.AmountFormatter;

public class ProductRemainsViewV2 extends LinearLayout {

  @BindView(R.id.textViewBaseTitle)
  TextView textViewBaseTitle;

  @BindView(R.id.textViewRemainAmount)
  TextView textViewRemainAmount;

  public ProductRemainsViewV2(Context context) {
    super(context);
    setOrientation(LinearLayout.HORIZONTAL);
    inflate(context, R.layout.view_product_remains_v2, this);
    // The bind call must follow inflate, because the bound views only exist once the layout has
    // been added to this view.
    ButterKnife.bind(this);

    final int padding = context.getResources().getDimensionPixelSize(R.dimen.product_specifications_padding);
    setPadding(0, padding, 0, padding);
  }

  public void showRemains(String baseTitle, float amount, String unitTitle) {
    textViewBaseTitle.setText(baseTitle);
    // A zero or negative amount skips the update and leaves whatever text the amount view already
    // had.
    if (amount > 0) {
      final String text = AmountFormatter.format(amount) + " " + unitTitle;
      textViewRemainAmount.setText(text);
    }
  }
}
