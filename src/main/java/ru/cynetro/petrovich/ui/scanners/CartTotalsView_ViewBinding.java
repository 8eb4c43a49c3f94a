/*
 * Assigns the panel root and the cost and amount text views of a CartTotalsView from the given
 * source view, and sets them back to null on unbind.
 */
package ru.cynetro.petrovich.ui.scanners;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.cynetro.petrovich.R;

public class CartTotalsView_ViewBinding implements Unbinder {
	private CartTotalsView target;

	public CartTotalsView_ViewBinding(CartTotalsView target, View source) {
		this.target = target;

		// Each lookup throws if the id is absent or the view is of another type.
		target.rootView = Utils.findRequiredViewAsType(source, R.id.layoutCartTotalsPanel, "field 'rootView'", LinearLayout
				.class);
		target.textViewCost = Utils.findRequiredViewAsType(source, R.id.textViewCost, "field 'textViewCost'", TextView
				.class);
		target.textViewAmount = Utils.findRequiredViewAsType(source, R.id.textViewAmount, "field 'textViewAmount'",
				TextView.class);
	}

	@Override
	public void unbind() {
		CartTotalsView target = this.target;
		// target is set to null on the first unbind, so a repeated call finds null and throws.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.rootView = null;
		target.textViewCost = null;
		target.textViewAmount = null;
	}
}
