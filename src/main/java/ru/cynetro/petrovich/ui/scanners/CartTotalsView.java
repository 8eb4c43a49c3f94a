/*
 * Compound view that inflates the cart totals panel into itself and shows the item count as a
 * plural string and the price through PriceFormatter. Both update methods hide the panel when the
 * count is zero and otherwise fill both text views. updateTotals takes raw numbers and hides with
 * INVISIBLE, which keeps the panel's space; setCartTotals reads a CartTotals and uses GONE, which
 * removes the panel from layout.
 */
package ru.cynetro.petrovich.ui.scanners;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.data.model.cart.CartTotals;
import ru.cynetro.petrovich.util.PriceFormatter;

public class CartTotalsView extends LinearLayout {
	@BindView(R.id.layoutCartTotalsPanel)
	LinearLayout rootView;
	@BindView(R.id.textViewCost)
	TextView textViewCost;
	@BindView(R.id.textViewAmount)
	TextView textViewAmount;

	public CartTotalsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public void init(Context context) {
		// Inflates with this as parent, so the panel's views are attached here before ButterKnife
		// looks them up.
		LinearLayout.inflate(context, R.layout.view_cart_totals_panel, this);
		ButterKnife.bind(this);
	}

	public void updateTotals(float price, int items) {
		if (items == 0) {
			rootView.setVisibility(View.INVISIBLE);
		} else {
			rootView.setVisibility(View.VISIBLE);
			// items is passed twice, once to pick the plural form and once as the format argument.
			textViewAmount.setText(getContext().getResources().getQuantityString(R.plurals.product_plurals, items, items));
			textViewCost.setText(PriceFormatter.formatPrice(price));
		}
	}

	public void setCartTotals(CartTotals cartTotals) {
		if (cartTotals.getItems() == 0) {
			rootView.setVisibility(View.GONE);
		} else {
			rootView.setVisibility(View.VISIBLE);
			textViewAmount.setText(getContext().getResources().getQuantityString(R.plurals.product_plurals, cartTotals
					.getItems(), cartTotals.getItems()));
			textViewCost.setText(PriceFormatter.formatPrice(cartTotals.getPrice()));
		}
	}
}
