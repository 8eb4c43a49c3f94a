/*
 * Links ProductDetailsTextViewHolder's textViewDetailsText field to the view with id
 * textViewDetailsText under the source, failing if it is missing or not a TextView. unbind nulls
 * the field and throws IllegalStateException when called a second time.
 */
package ru.cynetro.petrovich.ui.productv2.details;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.cynetro.petrovich.R;

public class ProductDetailsTextViewHolder_ViewBinding implements Unbinder {
    /**
     * Null after unbind, marking the binding as already cleared.
     */
    private ProductDetailsTextViewHolder target;

    public ProductDetailsTextViewHolder_ViewBinding(ProductDetailsTextViewHolder target, View source) {
        this.target = target;

        target.textViewDetailsText = Utils.findRequiredViewAsType(source, R.id.textViewDetailsText, "field 'textViewDetailsText'", TextView.class);
    }

    @Override
    public void unbind() {
        ProductDetailsTextViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewDetailsText = null;
    }
}
