/*
 * Looks up the arrow image and the more-products text under the divider row and stores them in the
 * holder. The text view comes from id textViewMoreProduct, which is spelled without the final s of
 * its field name. A missing or mistyped view throws during construction, and unbind clears both
 * fields once, throwing if it is repeated.
 */
package ru.cynetro.petrovich.ui.todelete.basesdetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.cynetro.petrovich.R;

public class BasesDetailAdapter$ExpandDividerViewHolder_ViewBinding implements Unbinder {
    private BasesDetailAdapter.ExpandDividerViewHolder target;

    public BasesDetailAdapter$ExpandDividerViewHolder_ViewBinding(BasesDetailAdapter.ExpandDividerViewHolder target, View source) {
        this.target = target;

        target.imageViewArrow = Utils.findRequiredViewAsType(source, R.id.imageViewArrow, "field 'imageViewArrow'", ImageView.class);
        target.textViewMoreProducts = Utils.findRequiredViewAsType(source, R.id.textViewMoreProduct, "field 'textViewMoreProducts'", TextView.class);
    }

    @Override
    public void unbind() {
        BasesDetailAdapter.ExpandDividerViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageViewArrow = null;
        target.textViewMoreProducts = null;
    }
}
