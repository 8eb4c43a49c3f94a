/*
 * Resolves the three text views of a missed-product row and assigns them to the holder by id; the
 * adapter later fills them with the product title, the cart amount and the base amount. Each
 * lookup throws with the field name when it fails. unbind nulls all three fields after clearing
 * target, which makes a second unbind throw IllegalStateException.
 */
package ru.cynetro.petrovich.ui.todelete.basesdetails;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.cynetro.petrovich.R;

public class BasesDetailAdapter$MissedProductsViewHolder_ViewBinding implements Unbinder {
    private BasesDetailAdapter.MissedProductsViewHolder target;

    public BasesDetailAdapter$MissedProductsViewHolder_ViewBinding(BasesDetailAdapter.MissedProductsViewHolder target, View source) {
        this.target = target;

        target.textViewName = Utils.findRequiredViewAsType(source, R.id.textViewName, "field 'textViewName'", TextView.class);
        target.textViewAmountInOrder = Utils.findRequiredViewAsType(source, R.id.textViewAmountInOrder, "field 'textViewAmountInOrder'", TextView.class);
        target.textViewAmountOnBase = Utils.findRequiredViewAsType(source, R.id.textViewAmountOnBase, "field 'textViewAmountOnBase'", TextView.class);
    }

    @Override
    public void unbind() {
        BasesDetailAdapter.MissedProductsViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewName = null;
        target.textViewAmountInOrder = null;
        target.textViewAmountOnBase = null;
    }
}
